package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the payment SDK (billing and gift codes): lifecycle calls are logged, music is on,
 * and free keys and gift exchanges answer with nothing, so nothing is granted.
 */
public class PaymentJoy {
	private static final String TAG = "PaymentJoy";
	private static PaymentJoy sInstance;

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart() {
		Log.d(TAG, "onStart");
	}

	public static void onStop() {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	public static boolean isMusicon() {
		return true;
	}

	public static PaymentJoy getInstance(Context context, PaymentCb callback) {
		if (sInstance == null) {
			sInstance = new PaymentJoy();
		}
		return sInstance;
	}

	public boolean isHasMoreGame() {
		return true;
	}

	public boolean isHasGift(Context context) {
		return true;
	}

	public void preGetFreeKey(Activity activity, PaymentParam param) {
		Log.d(TAG, "preGetFreeKey " + param.payPoint + ": no key");
	}

	public void preExchangeGift(Activity activity, PaymentParam param) {
		Log.d(TAG, "preExchangeGift " + param.payPoint + ": no gift");
	}
}
