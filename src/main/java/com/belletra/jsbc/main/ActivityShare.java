/*
 * Starts the looping 2D background music; AudioPlayer.createSingleton must have run first.
 */
package com.belletra.jsbc.main;

import com.belletra.f3d.audio.AudioPlayer;
import com.racing.speedrush.fast3d.R;

public class ActivityShare {
	public static void playBGMusic2D() {
		AudioPlayer.getSingleton().play(R.raw.bg_music_2d);
	}
}
