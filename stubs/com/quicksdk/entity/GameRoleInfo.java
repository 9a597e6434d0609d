// Stand-in for the host framework (see README).
package com.quicksdk.entity;

public class GameRoleInfo {
	private String serverID;
	private String serverName;

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
