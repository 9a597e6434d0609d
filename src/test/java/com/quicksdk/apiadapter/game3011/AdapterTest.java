/*
 * Robolectric tests drive the adapters as the host does and check what reaches the host. Every
 * host notifier writes one line into events, and the tests compare those lines in order. The
 * XTSDKApi singleton lets a test choose the account and the recharge answer, and fire the channel
 * listeners it has kept. The adapters, XTSDKApi and AppConfig are all singletons that outlive a
 * test, so setUp resets all of their shared state before each test. It then clears the lines that
 * its own init and logout produced.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Each job, run as the host joins the adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
	/**
	 * Holds each host notification as one line, in the order it was sent.
	 */
	private final List<String> events = new ArrayList<>();
	private final XTSDKApi sdk = XTSDKApi.with();
	private final AppConfig config = AppConfig.getInstance();
	private Activity activity;

	@Before
	public void setUp() {
		// events::add is bound to this instance's list, so each test collects only its own lines.
		HostExample.setNotifiers(events::add);
		config.setConfigValue("game_id", "10001");
		config.setConfigValue("Switch_Account_Auto_Login", "true");
		// With no account, any login fails with code -1 until logIn sets one.
		sdk.setAccount(null, null);
		// A code of -1 makes every recharge fail until a test sets another code.
		sdk.setRechargeCode(-1);
		// The ExtendAdapter singleton keeps its facts across tests, so both are reset here.
		ExtendAdapter.getInstance().setAdultChannel(false);
		ExtendAdapter.getInstance().setAgeChannel(0);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Gives the adapters the application context before SdkAdapter.init runs. After these two
		// calls, the channel listeners that later tests fire through sdk's getters are in place.
		ActivityAdapter.getInstance().onApplicationInit(activity.getApplicationContext());
		SdkAdapter.getInstance().init(activity);
		// Drops any user left by an earlier test.
		UserAdapter.getInstance().logoutSuccessed();
		// Removes the "init success" and "logout success" lines that setUp itself produced.
		events.clear();
	}

	private void logIn() {
		sdk.setAccount("u1", "player");
		// With the account set, the channel answers code 1, and the user becomes u1 with the name
		// player.
		UserAdapter.getInstance().login(activity);
	}

	private static AuthResult auth(int code, String idCard) {
		// Only the code and the ID card vary; the other fields stay fixed and are not checked.
		return new AuthResult(code, "u2", "n", "t", "r", idCard);
	}

	private static String card(LocalDate birth) {
		// Builds an 18-character card: 6 digits, the yyyyMMdd birth date, then 4 digits, which is
		// the layout getAgeFromIdCard reads.
		return "110101" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "0011";
	}

	private OrderInfo order() {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp1");
		order.setGoodsName("Gem");
		order.setCount(3);
		order.setExtrasParams("x");
		return order;
	}

	@Test
	public void appInitSetsTheChannelTag() {
		assertEquals("channel.game3011", ActivityAdapter.tag);
	}

	@Test
	public void initTellsTheHostOfSuccessOrTheFailure() {
		// Three inits in a row. The first has the full config. The second has an empty game_id,
		// which the channel rejects with its own message. The third has Switch_Account_Auto_Login
		// removed, which only has to fail in some way.
		SdkAdapter.getInstance().init(activity);
		config.setConfigValue("game_id", "");
		SdkAdapter.getInstance().init(activity);
		config.setConfigValue("Switch_Account_Auto_Login", null);
		SdkAdapter.getInstance().init(activity);
		assertEquals("init success", events.get(0));
		assertEquals("init failed: game id or access key is empty", events.get(1));
		assertTrue(events.get(2).startsWith("init failed"));
		assertEquals(3, events.size());
	}

	@Test
	public void loginKeepsTheSignedInUser() {
		// No account is set yet, so the channel answers -1 and no user is stored.
		UserAdapter.getInstance().login(activity);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		logIn();
		// The token is a random UUID, so the test only checks that it is present.
		assertFalse(UserAdapter.getInstance().getUserInfo(activity).getToken().isEmpty());
		assertEquals(List.of("login failed: -1", "login success: u1 player"), events);
	}

	@Test
	public void logoutListenerDropsTheUserOrReportsFailure() {
		logIn();
		// Code 1 counts as a logout success and clears the user. Code -1 counts as a failure with
		// an empty message, hence "logout failed: " with nothing after it.
		sdk.getOnLogoutCallbacks().onCallback(1);
		sdk.getOnLogoutCallbacks().onCallback(-1);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		assertEquals(List.of("login success: u1 player", "logout success", "logout failed: "), events);
	}

	@Test
	public void subAccountSwitchSetsTheAgeOrLogsOut() {
		logIn();
		// A success with an empty card leaves the adult flag false.
		sdk.getOnSecondAccountSwitchCallbacks().onResult(auth(1, ""));
		assertFalse(ExtendAdapter.getInstance().isAdultChannel());
		// A card born 20 years ago today sets the adult flag and an age of exactly 20.
		sdk.getOnSecondAccountSwitchCallbacks().onResult(auth(1, card(LocalDate.now().minusYears(20))));
		assertTrue(ExtendAdapter.getInstance().isAdultChannel());
		assertEquals(20, ExtendAdapter.getInstance().getAgeChannel());
		// Neither code 1 result sends a host line. Codes 0 and 2 together send exactly one logout
		// line.
		sdk.getOnSecondAccountSwitchCallbacks().onResult(auth(0, null));
		sdk.getOnSecondAccountSwitchCallbacks().onResult(auth(2, null));
		assertEquals(List.of("login success: u1 player", "logout success"), events);
	}

	@Test
	public void antiAddictionLogsOutOnTypesTwoAndThree() {
		logIn();
		// Type 0 sends nothing. Types 2 and 3 each log out, so the test signs in again between
		// them.
		sdk.getOnAntiAddictionCallbacks().onCallback(0);
		sdk.getOnAntiAddictionCallbacks().onCallback(2);
		logIn();
		sdk.getOnAntiAddictionCallbacks().onCallback(3);
		assertEquals(List.of("login success: u1 player", "logout success", "login success: u1 player", "logout success"), events);
	}

	@Test
	public void realNameSetsTheSharedExtendAdapterWithTheFullYears() {
		// The 30th birthday is tomorrow.
		sdk.getOnRealNameAuthCallbacks().onCallback(auth(1, card(LocalDate.now().plusDays(1).minusYears(30))));
		assertTrue(ExtendAdapter.getInstance().isAdultChannel());
		// One day short of 30 gives 29 full years, and the flag is still adult.
		assertEquals(29, ExtendAdapter.getInstance().getAgeChannel());
		// Letters in the date part fail to parse and give 0.
		assertEquals(0, ExtendAdapter.getInstance().getAgeFromIdCard("110101ABCDEFGH0011"));
	}

	@Test
	public void floatWindowFollowsTheLifecycleWhileLoggedIn() {
		// Clears earlier log output, so only this test's XTSDKApi lines are compared.
		ShadowLog.clear();
		// A pause before login is expected to log nothing under XTSDKApi, since the first expected
		// line comes from the pause after login.
		ActivityAdapter.getInstance().onPause(activity);
		logIn();
		// While logged in, a pause hides the float window, a resume shows it, and an activity
		// result is passed on with its request and result codes.
		ActivityAdapter.getInstance().onPause(activity);
		ActivityAdapter.getInstance().onResume(activity);
		ActivityAdapter.getInstance().onActivityResult(activity, 7, 8, null);
		assertEquals(List.of("showFloatWindow: false", "showFloatWindow: true", "onActivityResult: 7, 8"),
				ShadowLog.getLogsForTag("XTSDKApi").stream().map(item -> item.msg).collect(Collectors.toList()));
	}

	@Test
	public void payReportsTheChannelResultAndKeepsTheOrder() {
		logIn();
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("s1");
		// With an empty orderID, the channel order is expected to carry cpNumber cp1, server s1,
		// and the logged-in uid and nickname as the role.
		PayAdapter.getInstance().pay(activity, "", "", order(), role);
		// The role has no server name, so null appears in the order's text.
		assertTrue(sdk.getLastOrder().toString().contains("gameServerId=s1, gameServerName=null, cpNumber=cp1, roleId=u1, roleName=player"));
		assertEquals("cp1", PayAdapter.getInstance().getOrderId());
		// The goods text is the count followed by the name: 3 and Gem give 3Gem.
		assertEquals("3Gem", PayAdapter.getInstance().getGoodsDes());
		assertEquals(config.getConfigValue("callbackUrl"), PayAdapter.getInstance().getCallbackURL());
		// Code 1 makes the next pay succeed. The non-empty orderID sdk1 becomes the cpNumber and
		// the first value of the success line.
		sdk.setRechargeCode(1);
		PayAdapter.getInstance().pay(activity, "sdk1", "", order(), role);
		assertTrue(sdk.getLastOrder().toString().contains("cpNumber=sdk1"));
		assertEquals(List.of("login success: u1 player", "pay failed: cp1 -1", "pay success: sdk1 cp1 x"), events);
	}

	@Test
	public void payFailsWithoutOrderOrUser() {
		// A null role with no user logged in fails for order cp1; only the prefix is checked.
		PayAdapter.getInstance().pay(activity, "sdk1", "", order(), null);
		// A null order fails with an empty cp order ID, so "pay failed: " plus "" plus " " plus
		// the message leaves two spaces after the colon.
		PayAdapter.getInstance().pay(activity, "sdk1", "", null, null);
		assertTrue(events.get(0).startsWith("pay failed: cp1 "));
		assertEquals("pay failed:  没有订单信息", events.get(1));
	}

	@Test
	public void exitRunsAfterTheDialogIsConfirmed() {
		// exit only opens the channel's dialog, so the host hears nothing yet.
		SdkAdapter.getInstance().exit(activity);
		assertTrue(events.isEmpty());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog delivers the button click through a main-thread message, which runs only once
		// the looper idles.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("exit success"), events);
	}

	@Test
	public void channelFacts() {
		assertTrue(SdkAdapter.getInstance().isShowExitDialog());
		assertEquals("22", SdkAdapter.getInstance().getSdkSubVersion());
		assertEquals("2.2.0", SdkAdapter.getInstance().getChannelSdkVersion());
	}

	@Test
	public void resIdIsLookedUpInTheInitialisedApp() {
		// A host app whose package holds the framework's resources.
		ActivityAdapter.getInstance().onApplicationInit(new ContextWrapper(activity) {
			@Override
			public String getPackageName() {
				// The name "android" makes a resource lookup search the framework package, where
				// the string ok exists.
				return "android";
			}
		});
		assertEquals(android.R.string.ok, ActivityAdapter.getResId("ok", "string"));
		// An unknown name gives 0, as Resources.getIdentifier does when nothing matches.
		assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
	}
}
