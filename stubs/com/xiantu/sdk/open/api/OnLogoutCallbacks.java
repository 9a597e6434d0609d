// Stand-in for the channel SDK, a sign-in and billing service (see README).
package com.xiantu.sdk.open.api;

public interface OnLogoutCallbacks {
	void onCallback(int code);
}
