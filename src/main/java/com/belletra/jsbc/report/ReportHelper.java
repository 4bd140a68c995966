package com.belletra.jsbc.report;

import android.app.ActivityManager;
import android.content.Context;

import com.belletra.net.NetworkHelper;
import com.belletra.net.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReportHelper {
	/** The behaviour report tag that carries the memory limits. */
	public static final int TAG_MEMORY_LIMIT = 1008;

	public static boolean isNewPlayer = false;
	public static boolean isFirstRace = false;

	/** Sends the memory class (MB) and the maximum heap (bytes) as a behaviour report. */
	public static void reportMemoryLimit(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("memoryClass", String.valueOf(am.getMemoryClass())));
		params.add(new BasicNameValuePair("maxMemory", String.valueOf(Runtime.getRuntime().maxMemory())));
		NetworkHelper.getSingleton().sendMessage(null, params, TAG_MEMORY_LIMIT, HttpUtil.POST_METHOD);
	}
}
