/*
 * Launches the main menu in a freshly reset process and checks what start-up leaves behind. It
 * checks the Application class, the visible start button, two loaded car names, sound on, the menu
 * music playing, one counted login and the day-one gift dialog. The second test checks that
 * StaticInit's setup runs only once: a second init neither reloads sounds nor overwrites the sound
 * flag. The same test checks that the default crash handler saves the player's gold.
 */
package com.belletra.jsbc.main;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import com.belletra.f3d.debug.ExceptionHandler;
import com.belletra.jsbc.save.PersisitenceHelper;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.galvaren.Rush3D.Racing.games44.CmgameApplication;
import com.racing.speedrush.fast3d.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Before
	public void newProcess() throws Exception {
		// Without this reset, statics set by an earlier test would make the app act as if it had
		// already started.
		FreshProcess.reset();
	}

	@Test
	public void launchOpensTheMenuCountsTheLoginAndShowsTheGift() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.begin_game).getVisibility());
		assertEquals(2, Init.carNames.size());
		assertTrue(PlayerInfo.getInstance().isVoiceEnable);
		assertTrue(FreshProcess.logs("AudioPlayer").contains("play " + R.raw.bg_music_2d));
		Cursor logins = PersisitenceHelper.getSingleton().getReadableDatabase()
				.rawQuery("SELECT login_count FROM user_behavior", null);
		assertTrue(logins.moveToFirst());
		assertEquals(1, logins.getInt(0));
		// Exactly one user_behavior row, holding a login count of 1.
		assertFalse(logins.moveToNext());
		logins.close();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Day 1 of 7: 100 gold", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void setUpRunsOnceSavesTheSdkMusicFlagAndSavesOnACrash() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("player_info", 0);
		prefs.edit().putBoolean("isVoiceEnable", false).commit();
		// Only create runs here, then the in-memory flag is set to false so a rerun of setup would
		// show up.
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).create().get();
		PlayerInfo.getInstance().isVoiceEnable = false;
		StaticInit.init(menu);
		// The second init call keeps the flag false, so the one-time setup did not run again.
		assertFalse(PlayerInfo.getInstance().isVoiceEnable);

		// Five sound loads in all prove the sounds were loaded once, not once per init call.
		assertEquals(5, countLoads());
		// The stored flag is true even though false was written before the activity was created.
		assertTrue(prefs.getBoolean("isVoiceEnable", false));
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler instanceof ExceptionHandler);
		PlayerInfo.getInstance().mGold = 777;
		// The handler is called directly rather than through a real throw, so the test thread goes
		// on to read what it saved.
		handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
		assertEquals(777, prefs.getInt("gold", 0));
	}

	/**
	 * Counts SoundPlayer log lines that begin with "load ", one per sound loaded since the test
	 * began.
	 */
	private static int countLoads() {
		int loads = 0;
		for (String message : FreshProcess.logs("SoundPlayer")) {
			loads += message.startsWith("load ") ? 1 : 0;
		}
		return loads;
	}
}
