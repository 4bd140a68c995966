/*
 * Checks CMGamePad.connect with the gamepad stub, which posts a not-connected state to the main
 * looper: a first connect shows a progress dialog until that state arrives.
 */
package com.belletra.thirdparty.pay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import cn.cmgame.gamepad.api.Gamepad;

import com.belletra.jsbc.main.FreshProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CMGamePadTest {
	@Test
	public void connectWaitsForThePadAndAConnectedPadAnswersAtOnce() throws Exception {
		// Clears CMGamePad's instance and the other statics, so pad state from an earlier test
		// cannot leak in.
		FreshProcess.reset();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> states = new ArrayList<Integer>();
		Gamepad.GamepadConnectionListener listener = new Gamepad.GamepadConnectionListener() {
			@Override
			public void onConnectionState(int state) {
				states.add(state);
			}
		};
		CMGamePad pad = CMGamePad.getInstance();
		pad.connect(activity, null, listener);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// The state arrives only when the main looper runs the stub's posted message, so the loop
		// idles it every 10 ms and gives up after five seconds.
		for (long end = System.currentTimeMillis() + 5000; states.isEmpty() && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList(Gamepad.STATE_NOT_CONNECTED), states);
		assertFalse(progress.isShowing());
		assertFalse(pad.hasConnected());

		// The assertions below need two 10000 entries from this call and the next connect
		// together, with no newer dialog shown.
		pad.onConnectionState(10000);
		pad.connect(activity, null, listener);
		assertEquals(Arrays.asList(Gamepad.STATE_NOT_CONNECTED, 10000, 10000), states);
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertTrue(pad.hasConnected());
	}
}
