// Stand-in for the channel SDK, a sign-in and billing service (see README).
// The listeners are kept so that a run or a test can fire them as the channel would.
package com.xiantu.sdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnExitGameCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLoginCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.Option;

import java.util.UUID;

public class XTSDKApi implements IXTSDKApi {
	private static final String TAG = "XTSDKApi";
	private static final XTSDKApi instance = new XTSDKApi();
	private Activity activity;
	private String uid;
	private String nickname;
	private int rechargeCode = -1;
	private OrderBody lastOrder;
	private OnLogoutCallbacks logoutCallbacks;
	private OnSecondAccountSwitchCallbacks secondAccountSwitchCallbacks;
	private OnAntiAddictionCallbacks antiAddictionCallbacks;
	private OnRealNameAuthCallbacks realNameAuthCallbacks;
	private OnExitGameCallbacks exitGameCallbacks;

	public static XTSDKApi with() {
		return instance;
	}

	@Override
	public void register(Activity activity, Option option, OnInitCallbacks callbacks) {
		this.activity = activity;
		Log.d(TAG, "register: " + option.getGameId());
		if (TextUtils.isEmpty(option.getGameId()) || TextUtils.isEmpty(option.getAccessKey())) {
			callbacks.onInitFailure("game id or access key is empty");
		} else {
			callbacks.onInitSuccess();
		}
	}

	/** A person at the channel's login screen; a null uid signs in nobody. */
	public void setAccount(String uid, String nickname) {
		this.uid = uid;
		this.nickname = nickname;
	}

	@Override
	public void login(Activity activity, OnLoginCallbacks callbacks) {
		if (uid == null) {
			callbacks.onResult(new AuthResult(-1, null, null, null, null, null));
		} else {
			callbacks.onResult(new AuthResult(1, uid, nickname, UUID.randomUUID().toString(),
					null, null));
		}
	}

	/** Only a test's own call sets the answer; it stays unpaid (-1) otherwise. */
	public void setRechargeCode(int rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	public OrderBody getLastOrder() {
		return lastOrder;
	}

	@Override
	public void recharge(Activity activity, OrderBody order, OnRechargeResultCallbacks callbacks) {
		recharge(order, callbacks);
	}

	@Override
	public void recharge(OrderBody order, OnRechargeResultCallbacks callbacks) {
		lastOrder = order;
		Log.d(TAG, "recharge: " + order);
		callbacks.onResult(rechargeCode);
	}

	@Override
	public void setAfterSwitchAccountAutoLogin(boolean autoLogin) {
		Log.d(TAG, "setAfterSwitchAccountAutoLogin: " + autoLogin);
	}

	@Override
	public void setOnLogoutCallbacks(OnLogoutCallbacks callbacks) {
		logoutCallbacks = callbacks;
	}

	public OnLogoutCallbacks getOnLogoutCallbacks() {
		return logoutCallbacks;
	}

	@Override
	public void setOnSecondAccountSwitchCallbacks(OnSecondAccountSwitchCallbacks callbacks) {
		secondAccountSwitchCallbacks = callbacks;
	}

	public OnSecondAccountSwitchCallbacks getOnSecondAccountSwitchCallbacks() {
		return secondAccountSwitchCallbacks;
	}

	@Override
	public void setOnAntiAddictionCallbacks(OnAntiAddictionCallbacks callbacks) {
		antiAddictionCallbacks = callbacks;
	}

	public OnAntiAddictionCallbacks getOnAntiAddictionCallbacks() {
		return antiAddictionCallbacks;
	}

	@Override
	public void setOnRealNameAuthCallbacks(OnRealNameAuthCallbacks callbacks) {
		realNameAuthCallbacks = callbacks;
	}

	public OnRealNameAuthCallbacks getOnRealNameAuthCallbacks() {
		return realNameAuthCallbacks;
	}

	@Override
	public void setOnExitGameCallbacks(OnExitGameCallbacks callbacks) {
		exitGameCallbacks = callbacks;
	}

	@Override
	public void showExitGameAlertDialog() {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> exitGameCallbacks.onExit())
				.setNegativeButton("取消", null)
				.show();
	}

	@Override
	public void showFloatWindow(boolean show) {
		Log.d(TAG, "showFloatWindow: " + show);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
	}

	@Override
	public void exit() {
		Log.d(TAG, "exit");
	}
}
