package com.belletra.jsbc.main;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.util.WooUtils;
import com.belletra.jsbc.save.PersisitenceHelper;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.net.NetworkHelper;
import com.belletra.stubs.ReportServer;
import com.belletra.thirdparty.pay.CMGamePad;
import com.belletra.thirdparty.pay.Fee;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric keeps one class loader for every test, so the app's static state outlives a test.
 * reset() clears it, as a new process would start, and the app's report server setting points at
 * the stand-in server on this machine.
 */
public class FreshProcess {
	public static final ReportServer SERVER = startServer();

	private static final Object[][] STATICS = { { StaticInit.class, "mHasInited", false },
			{ MainActivity.class, "mHasInited", false }, { MainActivity.class, "IsFirst", false },
			{ Init.class, "DontPauseBGMusic", false }, { PlayerInfo.class, "sInstance", null },
			{ AudioPlayer.class, "sSingleton", null }, { SoundPlayer.class, "sSingleton", null },
			{ PersisitenceHelper.class, "sSingleton", null }, { NetworkHelper.class, "sSingleton", null },
			{ Fee.class, "sSingleton", null }, { CMGamePad.class, "mInstance", null },
			{ WooUtils.class, "mainThreadHandler", null } };

	public static void reset() throws Exception {
		for (Object[] field : STATICS) {
			Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
			f.setAccessible(true);
			f.set(null, field[2]);
		}
	}

	/** The messages logged under tag since the test began. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static ReportServer startServer() {
		try {
			ReportServer server = new ReportServer();
			System.setProperty("report.server", server.getUrl());
			return server;
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
