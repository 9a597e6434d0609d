// Stand-in for the channel SDK, a sign-in and billing service (see README).
package com.xiantu.sdk.open.data;

public class OrderBody {
	private String productName;
	private String productDesc;
	private double productPrice;
	private String gameServerId;
	private String gameServerName;
	private String cpNumber;
	private String roleId;
	private String roleName;

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}

	public void setCpNumber(String cpNumber) {
		this.cpNumber = cpNumber;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	@Override
	public String toString() {
		return "productName=" + productName + ", productDesc=" + productDesc + ", productPrice="
				+ productPrice + ", gameServerId=" + gameServerId + ", gameServerName="
				+ gameServerName + ", cpNumber=" + cpNumber + ", roleId=" + roleId
				+ ", roleName=" + roleName;
	}
}
