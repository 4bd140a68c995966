package com.belletra.f3d.util;

import android.os.Handler;

public class WooUtils {
	/** The 3D screen's main thread handler; null until a 3D screen sets it. */
	public static Handler mainThreadHandler;
}
