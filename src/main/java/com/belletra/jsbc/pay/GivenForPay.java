/*
 * Keeps one instance, made by the first createSingleton call; later calls change nothing.
 */
package com.belletra.jsbc.pay;

import android.app.Activity;

public class GivenForPay {
	private static GivenForPay sSingleton;

	public static void createSingleton(Activity activity) {
		if (sSingleton == null) {
			sSingleton = new GivenForPay();
		}
	}
}
