/*
 * Opens the given activity class from the given activity through an explicit intent.
 */
package com.belletra.jsbc.view2d.util;

import android.app.Activity;
import android.content.Intent;

public class Util {
	public static void startActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}
}
