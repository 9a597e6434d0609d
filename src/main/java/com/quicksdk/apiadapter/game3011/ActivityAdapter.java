/*
 * Bridges the host's activity lifecycle to XTSDKApi and holds the log tag and application context
 * that this channel's adapters share. onApplicationInit has to run first, because it builds the
 * tag and stores the context that getResId later needs. Pause and resume hide or show the SDK's
 * floating window, but only while UserAdapter reports a logged-in user. Activity results are
 * passed on to the SDK, and the other callbacks only log or do nothing.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;

public class ActivityAdapter implements IActivityAdapter {
	/**
	 * PayAdapter and SdkAdapter copy this value when they are created or loaded, so they get the
	 * channel tag only if onApplicationInit has already run; for example, channel name "abc" gives
	 * "channel.abc".
	 */
	public static String tag = "";
	private static Context mContext;

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		AppConfig appConfig = AppConfig.getInstance();
		String channelName = appConfig.getConfigValue("quicksdk_channel_name");
		tag = "channel." + channelName;
		Log.i(tag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity act) {
		Log.i(tag, "onCreate");
	}

	@Override
	public void onDestroy(Activity act) {
		// Because the context is cleared here, getResId must not be called after onDestroy.
		mContext = null;
		Log.i(tag, "onDestroy");
	}

	@Override
	public void onStart(Activity act) {
		Log.i(tag, "onStart");
	}

	@Override
	public void onRestart(Activity act) {
		Log.i(tag, "onRestart");
	}

	@Override
	public void onStop(Activity act) {
		Log.i(tag, "onStop");
	}

	@Override
	public void onPause(Activity act) {
		Log.i(tag, "onPause");
		if (UserAdapter.getInstance().getUserInfo(act) != null) {
			XTSDKApi.with().showFloatWindow(false);
		}
	}

	@Override
	public void onResume(Activity act) {
		Log.i(tag, "onResume");
		if (UserAdapter.getInstance().getUserInfo(act) != null) {
			XTSDKApi.with().showFloatWindow(true);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag, "onNewIntent");
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode,
			Intent data) {
		Log.i(tag, "onActivityResult");
		XTSDKApi.with().onActivityResult(act,requestCode,resultCode,data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

	public void attachBaseContext(Context context) {

	}

	@Override
	public Resources getResources() {
		return null;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {

	}

	@Override
	public void startActivity(Intent intent) {
	}

	/**
	 * Holder idiom: the instance is created on the first getInstance call, and class
	 * initialization makes it a single instance across threads.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * Looks up a resource id by name and type in the app's own package, and needs mContext to have
	 * been set by onApplicationInit.
	 */
	public static int getResId(String resIdName, String type) {
		return mContext.getResources().getIdentifier(
				resIdName, type, mContext.getPackageName());
	}
}
