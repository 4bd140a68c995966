/*
 * Process-wide effects player made by createSingleton; getSingleton returns null until then.
 * addSound loads a resource into the pool and maps its resource id to the pool's sound id, and
 * playSound looks up that map. A sound must therefore be added before it can play, and a resource
 * id that was never added is ignored.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.belletra.base.info.debug.ZLog;

import java.util.HashMap;
import java.util.Map;

/** Short effects through one SoundPool, loaded once by resource id. A disabled player plays nothing. */
public class SoundPlayer {
	private static final String LOG_TAG = "SoundPlayer";
	private static SoundPlayer sSingleton;

	private final Context mContext;
	/**
	 * At most four streams sound at once, on the music stream.
	 */
	private final SoundPool mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final Map<Integer, Integer> mSoundIds = new HashMap<Integer, Integer>();
	private boolean mEnabled = true;

	private SoundPlayer(Context context) {
		mContext = context.getApplicationContext();
	}

	public static void createSingleton(Context context) {
		if (sSingleton == null) {
			sSingleton = new SoundPlayer(context);
		}
	}

	public static SoundPlayer getSingleton() {
		return sSingleton;
	}

	public void addSound(int resId) {
		ZLog.d(LOG_TAG, "load " + resId);
		// Adding the same resource again replaces its entry with the new pool id.
		mSoundIds.put(resId, mSoundPool.load(mContext, resId, 1));
	}

	public boolean hasSound(int resId) {
		return mSoundIds.containsKey(resId);
	}

	public void playSound(int resId) {
		Integer soundId = mSoundIds.get(resId);
		if (mEnabled && soundId != null) {
			ZLog.d(LOG_TAG, "play " + resId);
			// Full left and right volume, priority 1, no loop, normal rate.
			mSoundPool.play(soundId, 1, 1, 1, 0, 1);
		}
	}

	public void stopAllSound() {
		// autoPause pauses every stream the pool is playing.
		mSoundPool.autoPause();
	}

	public void enableSound() {
		mEnabled = true;
	}

	public void disableSound() {
		mEnabled = false;
	}
}
