/*
 * All calls log under one tag, so a test can read them back in order.
 */
package com.ads.libadsmulti.control;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the ad library (an ad service): each call is logged and nothing is shown. */
public class ControlAds {
	private static final String TAG = "ControlAds";

	public ControlAds(Activity activity) {
		Log.d(TAG, "init " + activity.getLocalClassName());
	}

	public static void onPause() {
		Log.d(TAG, "onPause");
	}

	public static void onResume() {
		Log.d(TAG, "onResume");
	}

	public static void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	public static void showAgainPopUp() {
		Log.d(TAG, "showAgainPopUp");
	}

	public static void showBanner() {
		Log.d(TAG, "showBanner");
	}

	public static void showInApp() {
		Log.d(TAG, "showInApp");
	}

	public static void setPositionBanner(String position) {
		Log.d(TAG, "setPositionBanner " + position);
	}

	public static void startServiceAds(Context context) {
		Log.d(TAG, "startServiceAds");
	}

	public static void showMore() {
		Log.d(TAG, "showMore");
	}

	public static void showHot() {
		Log.d(TAG, "showHot");
	}
}
