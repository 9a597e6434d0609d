/*
 * Bridges sign-in between the channel and the host. login asks XTSDKApi to sign in. A code 1
 * result becomes a UserInfo with uid, nickname and token, which is stored and passed to the host's
 * login notifier; any other code is reported as a failure. The logout methods either drop the
 * stored user or keep it, and tell the host's logout notifier. getUserInfo returns the stored
 * user, which is null before a login and after a logout. Each notifier call is skipped when the
 * host has set no notifier.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.UserInfo;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnLoginCallbacks;
import com.xiantu.sdk.open.data.AuthResult;

/**
 * Singleton login bridge. It keeps the user that XTSDKApi signed in until a logout drops it.
 */
public class UserAdapter implements IUserAdapter {

	/**
	 * The value of ActivityAdapter.tag is copied when the singleton is built, so a later
	 * reassignment of that tag is not seen here.
	 */
	private String tag = ActivityAdapter.tag;
	private UserInfo userInfo;

	@Override
	public void login(Activity activity) {
		Log.d(tag, "login");
		XTSDKApi.with().login(activity, new OnLoginCallbacks() {
			@Override
			public void onResult(AuthResult authResult) {
				// Only code 1 is success. Any other code becomes the failure message as text.
				if (authResult.getCode() == 1) {
					UserInfo user = new UserInfo();
					user.setUID(authResult.getUid());
					user.setUserName(authResult.getNickname());
					user.setToken(authResult.getToken());
					loginSuccessed(user);
				} else {
					// Code -1 reaches the host as the message "-1", with an empty trace.
					loginFailed(authResult.getCode() + "");
				}
			}
		});
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	public void loginSuccessed(UserInfo user) {
		Log.d(tag, "login success: " + user.getUID());
		// The user is stored before the notifier runs, so a host can already read it through
		// getUserInfo inside onSuccess.
		userInfo = user;
		if (QuickSDK.getInstance().getLoginNotifier() != null)
			QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
	}

	public void loginFailed(String content) {
		Log.e(tag, "login failed: " + content);
		if (QuickSDK.getInstance().getLoginNotifier() != null)
			QuickSDK.getInstance().getLoginNotifier().onFailed(content, "");
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout success");
		// The user is cleared before the notifier runs, so a notifier that calls getUserInfo sees
		// null.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null)
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void logoutFailed(String content) {
		Log.e(tag, "logout failed: " + content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null)
			QuickSDK.getInstance().getLogoutNotifier().onFailed(content, "");
	}

	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}
}
