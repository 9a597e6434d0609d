/*
 * Runs one whole session in the order a host would: application init, activity create and SDK
 * init, a login, a pause and resume, one pay, and an exit confirmed through the dialog. Every host
 * notification is printed with a HOST prefix, so the output shows the order of the callbacks.
 * setNotifiers is shared with AdapterTest, which sends the same lines into a list instead.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.app.AlertDialog;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.xiantu.sdk.open.XTSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

/**
 * The start: plays the host framework's part, as a game that loads this adapter would.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() {
		// setup() takes the activity through create, start and resume, so it can show the exit
		// dialog later.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		setNotifiers(line -> System.out.println("HOST: " + line));

		// The adapters get the application context before init, the same order that AdapterTest's
		// setUp keeps.
		ActivityAdapter.getInstance().onApplicationInit(activity.getApplicationContext());
		ActivityAdapter.getInstance().onCreate(activity);
		SdkAdapter.getInstance().init(activity);

		// A person signs in at the channel's login screen.
		XTSDKApi.with().setAccount("10086", "player");
		// The channel answers the account set above at once with code 1, so login success is
		// printed before the pause.
		UserAdapter.getInstance().login(activity);

		ActivityAdapter.getInstance().onPause(activity);
		ActivityAdapter.getInstance().onResume(activity);

		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-20261216-1");
		order.setGoodsName("Gem");
		order.setGoodsDesc("60 gems");
		order.setAmount(6.0);
		order.setCount(60);
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("s1");
		role.setServerName("Server 1");
		// The recharge answer is never set in this run and stays -1, so this pay prints a failure
		// for the cp order.
		PayAdapter.getInstance().pay(activity, "", "", order, role);

		SdkAdapter.getInstance().exit(activity);
		// Clicking the positive button and idling the main looper deliver the exit to the host.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Sets the host's notifiers, each of which hands its result to out as a line. */
	static void setNotifiers(Consumer<String> out) {
		// QuickSDK is one shared instance, so these notifiers replace any set earlier and stay in
		// place for later runs in the same process.
		QuickSDK host = QuickSDK.getInstance();
		host.setInitNotifier(new InitNotifier() {
			public void onSuccess() { out.accept("init success"); }
			// The trace argument is dropped; only the message reaches out.
			public void onFailed(String message, String trace) { out.accept("init failed: " + message); }
		});
		host.setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo user) { out.accept("login success: " + user.getUID() + " " + user.getUserName()); }
			public void onFailed(String message, String trace) { out.accept("login failed: " + message); }
		});
		host.setLogoutNotifier(new LogoutNotifier() {
			public void onSuccess() { out.accept("logout success"); }
			public void onFailed(String message, String trace) { out.accept("logout failed: " + message); }
		});
		host.setPayNotifier(new PayNotifier() {
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) { out.accept("pay success: " + sdkOrderID + " " + cpOrderID + " " + extrasParams); }
			public void onCancel(String cpOrderID) { out.accept("pay canceled: " + cpOrderID); }
			// cpOrderID and the message are joined by one space, so an empty cpOrderID gives two
			// spaces after the colon.
			public void onFailed(String cpOrderID, String message, String trace) { out.accept("pay failed: " + cpOrderID + " " + message); }
		});
		host.setExitNotifier(new ExitNotifier() {
			public void onSuccess() { out.accept("exit success"); }
			public void onFailed(String message, String trace) { out.accept("exit failed: " + message); }
		});
	}
}
