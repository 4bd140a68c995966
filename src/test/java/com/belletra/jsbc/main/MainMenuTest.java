/*
 * Drives the main menu's buttons on a freshly set-up MainActivity and checks each one through what
 * it leaves behind: started intents, AudioPlayer and SoundPlayer log lines, stored preferences,
 * dialogs and toasts. The tests cover the screen buttons and start button, the sound toggle, the
 * exit and back dialogs, the ad buttons, the new-player gift and the seven-day login gift. Each
 * test starts from a reset process and a fresh menu, so the day-one gift and its 100 gold are
 * already given when a test begins.
 */
package com.belletra.jsbc.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.belletra.jsbc.view2d.about.About;
import com.belletra.jsbc.view2d.dialog.MyDialog3ButtonGift;
import com.belletra.jsbc.view2d.help.Help;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.selectcar.SelectCar;
import com.belletra.jsbc.view2d.set.Set;
import com.belletra.jsbc.view2d.skill.ToolsEnhance;
import com.belletra.jsbc.view2d.store.StoreBuyGold;
import com.belletra.jsbc.view2d.util.NavigatorUtil;
import com.racing.speedrush.fast3d.R;

import java.security.Permission;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * The SoundPlayer line logged for each button click sound.
	 */
	private static final String BUTTON_SOUND = "play " + R.raw.btn_voice;

	private ActivityController<MainActivity> controller;
	private MainActivity menu;

	@Before
	public void start() throws Exception {
		FreshProcess.reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		menu = controller.get();
	}

	@Test
	public void buttonsOpenTheirScreensWithTheMusicPlayingOn() {
		int[] buttons = { R.id.skill, R.id.store, R.id.set, R.id.help, R.id.about };
		Class<?>[] screens = { ToolsEnhance.class, StoreBuyGold.class, Set.class, Help.class, About.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// The pause that follows a screen button's click must leave the menu music running.
			controller.pause();
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// The click sound is logged once per button, so the count after the i-th click is i +
			// 1.
			assertEquals(i + 1, Collections.frequency(FreshProcess.logs("SoundPlayer"), BUTTON_SOUND));
			assertFalse(FreshProcess.logs("AudioPlayer").contains("pause " + R.raw.bg_music_2d));
			controller.resume();
			if (screens[i] == StoreBuyGold.class) {
				// The store opened from the menu is told there is nowhere special to return to.
				assertEquals(NavigatorUtil.NavigativeActivity.NONE, next.getSerializableExtra("back"));
			}
		}
		controller.pause();
		// A pause with no screen button clicked before it does pause the music, and the next
		// resume resumes it.
		assertTrue(FreshProcess.logs("AudioPlayer").contains("pause " + R.raw.bg_music_2d));
		controller.resume();
		assertTrue(FreshProcess.logs("AudioPlayer").contains("resume " + R.raw.bg_music_2d));

		View start = menu.findViewById(R.id.begin_game);
		start.performClick();
		assertEquals(SelectCar.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(start.isEnabled());
		// Starting the game opens SelectCar, leaves the start button disabled and finishes the
		// menu.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndKeepsTheChoice() {
		ImageButton voice = (ImageButton) menu.findViewById(R.id.main_voice);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("player_info", 0);
		voice.performClick();
		// Turning sound off changes the in-memory flag, the stored preference, the button's icon
		// and the music, which is stopped.
		assertFalse(PlayerInfo.getInstance().isVoiceEnable);
		assertFalse(prefs.getBoolean("isVoiceEnable", true));
		assertEquals(R.drawable.main_voice_off, shadowOf(voice.getDrawable()).getCreatedFromResId());
		assertTrue(FreshProcess.logs("AudioPlayer").contains("stop " + R.raw.bg_music_2d));
		menu.findViewById(R.id.help).performClick();
		// With sound off, the help button's click plays no button sound.
		assertFalse(FreshProcess.logs("SoundPlayer").contains(BUTTON_SOUND));

		// A second menu reads the stored off choice and shows the off icon at once.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageButton againVoice = (ImageButton) again.findViewById(R.id.main_voice);
		assertEquals(R.drawable.main_voice_off, shadowOf(againVoice.getDrawable()).getCreatedFromResId());

		againVoice.performClick();
		assertTrue(prefs.getBoolean("isVoiceEnable", false));
		assertEquals(R.drawable.main_voice_on, shadowOf(againVoice.getDrawable()).getCreatedFromResId());
		List<String> music = FreshProcess.logs("AudioPlayer");
		// Turning sound back on starts the menu music again, which is the latest AudioPlayer line.
		assertEquals("play " + R.raw.bg_music_2d, music.get(music.size() - 1));
		again.findViewById(R.id.help).performClick();
		assertTrue(FreshProcess.logs("SoundPlayer").contains(BUTTON_SOUND));
	}

	@Test
	public void exitAndBackAskFirstAndYesSavesAndEndsTheApp() {
		menu.findViewById(R.id.exit).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit the game now?", shadowOf(ask).getMessage());
		// The negative button only closes the dialog; idling the main looper lets the dismissal
		// run.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(menu.isFinishing());

		// Back opens its own new dialog rather than reusing the first.
		menu.onBackPressed();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(ask, again);
		PlayerInfo.getInstance().mGold = 4321;
		SecurityManager before = System.getSecurityManager();
		// The app ends with System.exit, so checkExit throws to stop the JVM from exiting;
		// checkPermission allows everything so the test can install and later restore the manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
			// The neutral button confirms; idling runs the exit work, which must end in the
			// SecurityException.
			shadowOf(Looper.getMainLooper()).idle();
			fail("the app did not exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restored in finally so later tests run without the throwing manager.
			System.setSecurityManager(before);
		}
		assertTrue(menu.isFinishing());
		assertTrue(FreshProcess.logs("GameInterface").contains("exit confirmed"));
		// Confirming exit saves the gold set just before, so 4321 reaches the stored preferences.
		assertEquals(4321, RuntimeEnvironment.getApplication().getSharedPreferences("player_info", 0).getInt("gold", 0));
	}

	@Test
	public void moreAndShareShowTheirAds() {
		menu.findViewById(R.id.more).performClick();
		menu.findViewById(R.id.share).performClick();
		List<String> ads = FreshProcess.logs("ControlAds");
		// Both events are logged, showMore first; the second check rules out both indexes being
		// -1.
		assertTrue(ads.indexOf("showMore") < ads.indexOf("showHot"));
		assertTrue(ads.indexOf("showMore") >= 0);
	}

	@Test
	public void giftButtonOpensTheGiftDialogWhileThePlayerIsNew() {
		View gift = menu.findViewById(R.id.gift);
		assertEquals(View.VISIBLE, gift.getVisibility());
		gift.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof MyDialog3ButtonGift);
		// Each gift button shows its toast and logs its attempt with PaymentJoy.
		dialog.findViewById(R.id.gift_left).performClick();
		assertEquals("GIFT_Left", ShadowToast.getTextOfLatestToast());
		assertTrue(FreshProcess.logs("PaymentJoy").contains("preGetFreeKey 7: no key"));
		dialog.findViewById(R.id.gift_right).performClick();
		assertEquals("GIFT_right", ShadowToast.getTextOfLatestToast());
		assertTrue(FreshProcess.logs("PaymentJoy").contains("preExchangeGift 7: no gift"));
		dialog.findViewById(R.id.gift_close).performClick();
		assertFalse(dialog.isShowing());

		PlayerInfo.getInstance().mNewPlayerGift = false;
		// Visibility is checked again on resume, so clearing the new-player flag hides the gift
		// button.
		controller.pause().resume();
		assertEquals(View.GONE, gift.getVisibility());
	}

	@Test
	public void sevenDayGiftIsGivenOncePerDayRoundTheWeek() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("player_info", 0);
		// The launch in start already gave the first day's 100 gold.
		assertEquals(100, prefs.getInt("gold", 0));
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();

		Robolectric.buildActivity(MainActivity.class).setup();
		// A second launch on the same day shows no new dialog and adds no gold.
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(100, prefs.getInt("gold", 0));

		// Moving the last login back one day and setting loginDay to 6 makes the next launch day
		// 7.
		PlayerInfo.getInstance().mLastLoginDate -= 24 * 60 * 60 * 1000L;
		PlayerInfo.getInstance().mLoginDay = 6;
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("Day 7 of 7: 1000 gold", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(1100, prefs.getInt("gold", 0));
		// Day 7 adds 1000 to make 1100 gold, and loginDay wraps back to 0.
		assertEquals(0, prefs.getInt("loginDay", -1));
	}
}
