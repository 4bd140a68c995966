/*
 * Screen width and height in pixels, copied from the display metrics by init; both stay 0 until
 * init runs.
 */
package com.belletra.jsbc.constant;

import android.content.Context;
import android.util.DisplayMetrics;

public class Constant {
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	public static void init(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		SCREEN_WIDTH = metrics.widthPixels;
		SCREEN_HEIGHT = metrics.heightPixels;
	}
}
