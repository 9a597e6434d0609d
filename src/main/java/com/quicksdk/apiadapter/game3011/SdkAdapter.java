/*
 * Starts XTSDKApi with settings read from AppConfig. It then wires the SDK's logout, sub-account
 * switch, anti-addiction, real-name and exit callbacks into UserAdapter, ExtendAdapter and
 * QuickSDK's notifiers. init must run before exit, because the exit dialog reports back only
 * through the callback registered there. Init success or failure reaches the host through the init
 * notifier from the register callback, and any exception thrown during setup is reported as an
 * init failure. PayAdapter also uses printThrowableInfo to log stack traces.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.Option;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * Copied from ActivityAdapter.tag once, when this class is first loaded, so later changes to
	 * that tag are not seen here.
	 */
	private static String TAG = ActivityAdapter.tag;
	/**
	 * Nothing in this class changes this field, so isShowExitDialog always answers true.
	 */
	private boolean channelHasExitDialog = true;
	Activity mActivity;

	@Override
	public void init(final Activity activity) {
		Log.d(TAG, "init！！！1.1.2");

		try {

			// 游戏ID  初始化SDK时使用
			String gameId = AppConfig.getInstance().getConfigValue("game_id");

			// 游戏名称 初始化SDK时使用
			String gameName = AppConfig.getInstance().getConfigValue("game_name");

			// 访问密钥 初始化SDK时使用
			String visitKeystore = AppConfig.getInstance()
					.getConfigValue("visit_keystore");

			// 联网地址
			String visitSdkServerAddress = AppConfig.getInstance()
					.getConfigValue("visit_sdk_server_address");

			//小账号切换后自动登录开关（true：是、其它值：否）
			String switchAccountAutoLogin = AppConfig.getInstance()
					.getConfigValue("Switch_Account_Auto_Login");

			//屏幕方向
			String orientation = AppConfig.getInstance()
					.getConfigValue("screenOrientation");

			// Assigned once in each branch, so it stays effectively final and can be read inside
			// onInitSuccess below; only the exact string "true" turns auto login on.
			boolean isAutoLogin;
			if (switchAccountAutoLogin.equals("true")) {
				isAutoLogin = true;
			}else {
				isAutoLogin = false;
			}


			String promoteId = AppConfig.getInstance()
					.getConfigValue("PromoteId");

			String promoteAccount = AppConfig.getInstance()
					.getConfigValue("PromoteAccount");

			Log.d(TAG, "gameId : " + gameId);
			Log.d(TAG, "gameName : " + gameName);
			// When the access key is set, it is logged as "***", so the key itself never reaches
			// the log.
			Log.d(TAG, "visitKeystore : " + (TextUtils.isEmpty(visitKeystore) ? "" : "***"));
			Log.d(TAG, "visitSdkServerAddress : " + visitSdkServerAddress);
			Log.d(TAG, "switchAccountAutoLogin : " + switchAccountAutoLogin);
			Log.d(TAG, "orientation : " + orientation);
			// Any value other than exactly "true", such as "1", leaves debug off.
			boolean isDebug = AppConfig.getInstance().getConfigValue("channel_debug").equals("true");
			Log.d(TAG, "init: isDebug == " + isDebug);
			Log.d(TAG, "promoteId : " + promoteId);
			Log.d(TAG, "promoteAccount : " + promoteAccount);

			// The outcome arrives through OnInitCallbacks, and the listeners below are set as soon
			// as this call returns, whatever that outcome is.
			XTSDKApi.with().register(activity, Option.newBuilder()
					.setPromoteId(promoteId)//渠道ID
					.setPromoteAccount(promoteAccount)//渠道账户
					.setGameId(gameId)//游戏id
					.setGameName(gameName)//游戏名称
					.setAccessKey(visitKeystore)//密钥
					.setDebug(isDebug)
					.build(), new OnInitCallbacks() {
				@Override
				public void onInitSuccess() {
					// The auto-login switch is applied only after a successful init; on failure it
					// is never set.
					initSuccessed();
					// 切换帐号后是否自动把登录数据传给游戏
					XTSDKApi.with().setAfterSwitchAccountAutoLogin(isAutoLogin);
				}

				@Override
				public void onInitFailure(String s) {
					initFailed(s);
				}
			});
			final UserAdapter userAdapter = UserAdapter.getInstance();

			// 账户注销监听
			final ExtendAdapter extendAdapter = ExtendAdapter.getInstance();
			XTSDKApi.with().setOnLogoutCallbacks(new OnLogoutCallbacks() {
				@Override
				public void onCallback(int code) {
					// Code 1 reports a logout success and -1 reports a failure with an empty
					// message; any other code is ignored.
					switch (code) {
						case 1:
							Log.w(TAG, "注销成功");
							userAdapter.logoutSuccessed();
							break;
						case -1:
							Log.w(TAG, "注销失败");
							userAdapter.logoutFailed("");
							break;
						default:
							break;
					}
				}
			});

			/**
			 * 小号切换监听
			 */
			XTSDKApi.with().setOnSecondAccountSwitchCallbacks(new OnSecondAccountSwitchCallbacks() {
				@Override
				public void onResult(AuthResult authResult) {
					Log.d(TAG, "setOnSecondAccountSwitchCallbacks onResult: " + authResult.getCode());

					// Code 1 records the age from the id card and code 2 is treated as a logout;
					// 0, -1 and other codes are only logged or ignored.
					switch (authResult.getCode()) {
						case 1:
							String uid = authResult.getUid();
							String token = authResult.getToken();
							String realName = authResult.getRealName();
							String idCard = authResult.getIdCard();
							Log.w(TAG, "实名认证回调：实名成功"
									+ "uid = " + uid
									+ "， token = " + (TextUtils.isEmpty(token) ? "" : "***")
									+ "， idCard = " + (TextUtils.isEmpty(idCard) ? "" : "***")
									+ "，realName =" + realName);

							// An empty id card leaves the adult flag and age untouched; any
							// non-empty one sets the flag to true and the age to what
							// getAgeFromIdCard derives.
							if (!TextUtils.isEmpty(idCard)) {
								extendAdapter.setAdultChannel(true);
								extendAdapter.setAgeChannel(extendAdapter.getAgeFromIdCard(idCard));
							}
							break;
						case 0:
							Log.w(TAG, "实名认证回调：未实名认证");
							break;
						case 2:
							UserAdapter.getInstance().logoutSuccessed();
							break;
						case -1:
							Log.w(TAG, "实名认证回调：实名失败");
							break;
						default:
							break;
					}
				}
			});

			/**
			 * 防沉迷监听
			 */
			XTSDKApi.with().setOnAntiAddictionCallbacks(new OnAntiAddictionCallbacks() {
				@Override
				public void onCallback(int type) {
					// Types 2 and 3 end the session by reporting a logout to the host; types 0 and
					// 1 are only logged.
					switch (type) {
						case 0:
							Log.w(TAG, "防沉迷回调：用户满足防沉迷限制不做处理");
							break;
						case 1:
							Log.w(TAG, "防沉迷回调：限制用户游戏收益");
							break;
						case 2:
							Log.w(TAG, "防沉迷回调：超过限定防沉迷时间，用户下线");
							UserAdapter.getInstance().logoutSuccessed();
							break;
						case 3:
							Log.w(TAG, "防沉迷回调：疲劳时间，用户下线！");
							UserAdapter.getInstance().logoutSuccessed();
							break;
						default:
							break;
					}
				}
			});

			/*
			  实名认证监听
			 */
			XTSDKApi.with().setOnRealNameAuthCallbacks(new OnRealNameAuthCallbacks() {
				@Override
				public void onCallback(AuthResult authResult) {
					// Code 1 is handled the same way as in the sub-account switch listener; codes
					// 2, 0 and -1 are only logged, so no logout follows here.
					switch (authResult.getCode()) {

						case 1:
							String idCard = authResult.getIdCard();
							if (!TextUtils.isEmpty(idCard)) {
								extendAdapter.setAdultChannel(true);
								extendAdapter.setAgeChannel(extendAdapter.getAgeFromIdCard(idCard));
							}
							break;
						case 2:
							Log.e(TAG, "实名认证回调：实名完成，但达到防沉迷限制");
							break;
						case 0:
							Log.e(TAG, "实名认证回调：未实名认证");
							break;
						case -1:
							Log.e(TAG, "实名认证回调：实名失败");
							break;
						default:
							break;
					}
				}
			});

			// When the SDK calls this, the SDK is told to exit first, and then the host's exit
			// notifier receives success.
			XTSDKApi.with().setOnExitGameCallbacks(() -> {
				XTSDKApi.with().exit();
				exitSuccessed();
			});


		} catch (Exception ex) {
			// Exceptions from reading config or setting listeners are reported under INIT and then
			// sent to the init notifier with their message.
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(TAG, "exit");
		try {
			// This only opens the dialog. Success is reported later by the exit callback set in
			// init, and only a thrown exception is reported from here.
			XTSDKApi.with().showExitGameAlertDialog();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return channelHasExitDialog;

	}

	@Override
	public void checkUpdate(Activity activity) {

	}

	@Override
	public String getSdkSubVersion() {
		return "22";
	}

	@Override
	public String getChannelSdkVersion() {
		return "2.2.0";
	}

	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	public void initFailed(Throwable ex) {
		Log.e(TAG, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(ex.getMessage(), "");
	}

	/**
	 * A null message is sent as an empty string, so the notifier never receives null.
	 */
	public void initFailed(String content) {
		Log.e(TAG, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance()
					.getInitNotifier()
					.onFailed(content == null ? "" : content, "");
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	public void exitFailed(Throwable ex) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(ex.getMessage(), "");
	}

	public void exitFailed(String content) {
		Log.e(TAG, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK
					.getInstance()
					.getExitNotifier()
					.onFailed(content == null ? "" : content, "");
	}

	/**
	 * Writes the full stack trace into one string so it appears as a single log entry between the
	 * begin and end markers.
	 */
	public static void printThrowableInfo(Throwable ex) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		Log.e(TAG, sw.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}

	/**
	 * Created lazily on the first getInstance call, since class initialization runs only once.
	 */
	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
