// Stand-in for the channel SDK, a sign-in and billing service (see README).
package com.xiantu.sdk.open;

import android.app.Activity;
import android.content.Intent;

import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnExitGameCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLoginCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.Option;

public interface IXTSDKApi {
	void register(Activity activity, Option option, OnInitCallbacks callbacks);
	void login(Activity activity, OnLoginCallbacks callbacks);
	void recharge(Activity activity, OrderBody order, OnRechargeResultCallbacks callbacks);
	void recharge(OrderBody order, OnRechargeResultCallbacks callbacks);
	void setAfterSwitchAccountAutoLogin(boolean autoLogin);
	void setOnLogoutCallbacks(OnLogoutCallbacks callbacks);
	void setOnSecondAccountSwitchCallbacks(OnSecondAccountSwitchCallbacks callbacks);
	void setOnAntiAddictionCallbacks(OnAntiAddictionCallbacks callbacks);
	void setOnRealNameAuthCallbacks(OnRealNameAuthCallbacks callbacks);
	void setOnExitGameCallbacks(OnExitGameCallbacks callbacks);
	void showExitGameAlertDialog();
	void showFloatWindow(boolean show);
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void exit();
}
