/*
 * One shared instance, made on the first createSingleton call and kept after.
 */
package com.belletra.jsbc.play.data;

import android.content.Context;

public class UserRecord {
	private static UserRecord sSingleton;

	public static void createSingleton(Context context) {
		if (sSingleton == null) {
			sSingleton = new UserRecord();
		}
	}
}
