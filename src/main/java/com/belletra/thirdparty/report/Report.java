/*
 * Groups the report calls as three static singletons, for lifecycle, pay and item events, plus a
 * static init. Each call only joins its arguments, in order and separated by spaces, into one ZLog
 * debug line under LOG_TAG, so callers and tests read the events back from the log.
 */
package com.belletra.thirdparty.report;

import android.app.Activity;
import android.content.Context;

import com.belletra.base.info.debug.ZLog;

/** Game events for the report SDK. This build has none, so the events are logged. */
public class Report {
	private static final String LOG_TAG = "Report";

	public enum ReportSdkType {
		NONE
	}

	public static final Base base = new Base();
	public static final PayEvents pay = new PayEvents();
	public static final ItemEvents item = new ItemEvents();

	public static void init(Context context, ReportSdkType type, String appId, String partnerId) {
		ZLog.d(LOG_TAG, "init " + type + " app " + appId + " partner " + partnerId);
	}

	public static class Base {
		public void onPause(Activity activity) {
			ZLog.d(LOG_TAG, "onPause " + activity.getLocalClassName());
		}
	}

	public static class PayEvents {
		/**
		 * The order id is the second space-separated word of the line, which is where PayTest
		 * splits it out to match the later onPaySuccess line.
		 */
		public void onPayRequest(String orderId, String name, int price, String currency, int giveGold, String sdk) {
			ZLog.d(LOG_TAG, "onPayRequest " + orderId + " " + name + " " + price + " " + currency + " " + giveGold
					+ " " + sdk);
		}

		public void onPaySuccess(String orderId) {
			ZLog.d(LOG_TAG, "onPaySuccess " + orderId);
		}
	}

	public static class ItemEvents {
		public void onPurchaseItem(String name, int count, int price) {
			ZLog.d(LOG_TAG, "onPurchaseItem " + name + " x" + count + " " + price);
		}
	}
}
