/*
 * Turns a host pay request into an XTSDKApi recharge and reports the outcome to QuickSDK's pay
 * notifier. pay stores the order id and OrderInfo on the shared singleton before calling the SDK.
 * The success and failure helpers read those fields when the SDK's callback fires, so a new pay
 * call replaces what an earlier pending callback will report. Server and role data come from
 * CheckGameRoleInfo, and the logged-in user comes from UserAdapter.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.data.OrderBody;

public class PayAdapter implements IPayAdapter {

	private String tag = ActivityAdapter.tag;
	private OrderInfo orderInfo;
    private String orderID;
	private boolean atPay;

	public boolean isAtPay(){
		return atPay;
	}
	public void setAtPay(boolean atPay){
		this.atPay = atPay;
	}

	@Override
	public void pay(final Activity activity, final String orderID, String channelOrderID,
			final OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(tag, "pay");
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			// Cleared so that payFailed(String) reports an empty cp order id rather than the
			// previous order's.
			this.orderInfo = null;
			payFailed("没有订单信息");
			return;
		}
        this.orderID = orderID;
		this.orderInfo = orderInfo;
		try {
			// The role info is handed over before the next lines read the server id and name back
			// from CheckGameRoleInfo.
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);
			OrderBody order = new OrderBody();
			order.setProductName(orderInfo.getGoodsName());
			order.setProductDesc(orderInfo.getGoodsDesc());
			order.setProductPrice(orderInfo.getAmount());
			order.setGameServerId(CheckGameRoleInfo.getServerID());
			order.setGameServerName(CheckGameRoleInfo.getServerName());
			order.setCpNumber(getOrderId());
			// If getUserInfo returns null here, the resulting exception lands in the catch block
			// and the host sees a pay failure.
			order.setRoleId(UserAdapter.getInstance().getUserInfo(activity)
					.getUID());
			order.setRoleName(UserAdapter.getInstance().getUserInfo(activity)
					.getUserName());

			String rechargeWithActivity = AppConfig.getInstance().getConfigValue("recharge_with_activity");
			Log.d(tag,"pay: recharge_with_activity == " + rechargeWithActivity);
			// Only the exact value "true" picks the overload that takes the activity; any other
			// value uses the call without it.
			if (rechargeWithActivity.equals("true")) {
				XTSDKApi.with().recharge(activity, order, new OnRechargeResultCallbacks() {
					@Override
					public void onResult(int code) {
						// Code 1 means success; any other code is sent as the failure message
						// text, so code -1 becomes "-1".
						if (code == 1) {
							paySuccessed();
						} else {
							payFailed(code + "");
						}
					}
				});
			} else {
				XTSDKApi.with().recharge(order, new OnRechargeResultCallbacks() {
					@Override
					public void onResult(int code) {
						if (code == 1) {
							paySuccessed();
						} else {
							payFailed(code + "");
						}
					}
				});
			}
		} catch (Exception ex) {
			// The error is reported to ExCollector under PAY before the host is told that the
			// payment failed.
			atPay = false;
			ExCollector.reportError(ex, ExNode.PAY);
			payFailed(ex);
		}
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo,
			GameRoleInfo roleInfo) {
	}


	@Override
	public String getPayParams() {
		return null;
	}

	public String getGoodsDes() {
		// A count of 1 gives just the goods name; a count of 3 with name "Gem" gives "3Gem".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();
	}

	public String getOrderId() {
		// Prefers the QuickSDK order id and falls back to the cp order id when it is null or
		// empty; for example, "" with cp id "A1" gives "A1".
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}

	 public String getCallbackURL() {
		 String callbackURL =
		  "http://callback.sdk.quicksdk.net/callback/" +
		  AppConfig.getInstance().getChannelType() + "/" +
		  AppConfig.getInstance().getProductCode(); return
		  AppConfig.getInstance().getConfigValue("callbackUrl");
	 }

	public void paySuccessed() {
		Log.d(tag, "pay success");
		// Reports both ids plus the order's extras; nothing is sent when no pay notifier is
		// registered.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance()
					.getPayNotifier()
					.onSuccess(orderID,orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());

	}

	public void payFailed(Throwable ex) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");
	}

	public void payFailed(String content) {
		Log.e(tag, "pay failed: " + content);
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
							content == null ? "" : content, "");
	}

	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
