// Stand-in for the channel SDK, a sign-in and billing service (see README).
package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

public interface OnSecondAccountSwitchCallbacks {
	void onResult(AuthResult authResult);
}
