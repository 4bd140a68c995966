/*
 * Process-wide background-music player: createSingleton makes the one instance, and getSingleton
 * returns null until then. Every play first stops and releases the current MediaPlayer, so at most
 * one tune plays at once. mResId and mPaused carry the play state between play, pause, resume and
 * stop. Disabling only blocks play and resume, so a tune already playing keeps sounding until it
 * is paused or stopped.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.belletra.base.info.debug.ZLog;

/**
 * Loops one background tune. A disabled player plays nothing. MediaPlayer.create gives null when
 * the tune cannot be opened; the player then keeps its state with nothing to sound.
 */
public class AudioPlayer {
	private static final String LOG_TAG = "AudioPlayer";
	private static AudioPlayer sSingleton;

	private final Context mContext;
	private MediaPlayer mPlayer;
	/** The tune that plays, 0 when stopped. */
	private int mResId;
	private boolean mPaused;
	private boolean mEnabled = true;

	private AudioPlayer(Context context) {
		// The application context is kept, so the singleton does not hold on to the caller's
		// activity.
		mContext = context.getApplicationContext();
	}

	public static void createSingleton(Context context) {
		if (sSingleton == null) {
			sSingleton = new AudioPlayer(context);
		}
	}

	public static AudioPlayer getSingleton() {
		return sSingleton;
	}

	public void play(int resId) {
		if (!mEnabled) {
			return;
		}
		// Releases the previous player and clears mPaused before the new one is made.
		stop();
		ZLog.d(LOG_TAG, "play " + resId);
		mResId = resId;
		mPlayer = MediaPlayer.create(mContext, resId);
		if (mPlayer != null) {
			mPlayer.setLooping(true);
			mPlayer.start();
		}
	}

	public void stop() {
		if (mResId != 0) {
			ZLog.d(LOG_TAG, "stop " + mResId);
		}
		mResId = 0;
		mPaused = false;
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public void pause() {
		if (mResId != 0 && !mPaused) {
			ZLog.d(LOG_TAG, "pause " + mResId);
			mPaused = true;
			if (mPlayer != null) {
				mPlayer.pause();
			}
		}
	}

	public void resume() {
		if (mEnabled && mPaused) {
			ZLog.d(LOG_TAG, "resume " + mResId);
			mPaused = false;
			if (mPlayer != null) {
				mPlayer.start();
			}
		}
	}

	public void enable() {
		mEnabled = true;
	}

	public void disable() {
		mEnabled = false;
	}

	public void destory() {
		stop();
	}
}
