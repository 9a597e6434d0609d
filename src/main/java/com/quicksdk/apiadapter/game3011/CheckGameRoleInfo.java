/*
 * Keeps one static role for every caller. Its getters give that role's server ID and name, or an
 * empty string until a role is set.
 */
package com.quicksdk.apiadapter.game3011;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role that the game last gave, for the server ID and name of an order.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	/**
	 * "" when no role was given.
	 */
	public static String getServerID() {
		return gameRoleInfo == null ? "" : gameRoleInfo.getServerID();
	}

	public static String getServerName() {
		// Once a role is set, a role with no server name gives null here, not an empty string.
		return gameRoleInfo == null ? "" : gameRoleInfo.getServerName();
	}
}
