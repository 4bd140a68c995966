package com.surprise.pluginSdk.utils;

import android.content.Context;
import android.util.Log;

/** Stand-in for the statistics plug-in: the start-up log is written to the device log only. */
public class Util_PostLog {
	public static void postStatisLog(Context context) {
		Log.d("Util_PostLog", "postStatisLog " + context.getPackageName());
	}
}
