// Stand-in for the channel SDK, a sign-in and billing service (see README).
package com.xiantu.sdk.open.data;

public class AuthResult {
	private final int code;
	private final String uid;
	private final String nickname;
	private final String token;
	private final String realName;
	private final String idCard;

	public AuthResult(int code, String uid, String nickname, String token, String realName,
			String idCard) {
		this.code = code;
		this.uid = uid;
		this.nickname = nickname;
		this.token = token;
		this.realName = realName;
		this.idCard = idCard;
	}

	public int getCode() {
		return code;
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getToken() {
		return token;
	}

	public String getRealName() {
		return realName;
	}

	public String getIdCard() {
		return idCard;
	}
}
