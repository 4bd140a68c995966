/*
 * A single helper made by createSingleton, with getSingleton returning null until then;
 * sendMessage passes its arguments unchanged to the one SendMessageManager the helper owns.
 */
package com.belletra.net;

import android.content.Context;
import android.os.Handler;

import com.belletra.net.service.SendMessageManager;

import java.util.List;

import org.apache.http.NameValuePair;

/** Owns the one SendMessageManager that every report goes through. */
public class NetworkHelper {
	private static NetworkHelper sSingleton;
	private final SendMessageManager mSendMessageManager = new SendMessageManager();

	public static void createSingleton(Context context) {
		if (sSingleton == null) {
			sSingleton = new NetworkHelper();
		}
	}

	public static NetworkHelper getSingleton() {
		return sSingleton;
	}

	public void sendMessage(Handler handler, List<NameValuePair> params, int tag, int method) {
		// ReportHelper calls this with a null handler.
		mSendMessageManager.sendMessage(handler, params, tag, method);
	}
}
