/*
 * Static game data: load copies the player_info preferences into the PlayerInfo singleton, save
 * writes the same six keys back, and the Read methods refill the name lists from string-array
 * resources. load must run before any save, or save would overwrite the stored values with
 * PlayerInfo's defaults.
 */
package com.belletra.jsbc.view2d.init2d;

import android.content.Context;
import android.content.SharedPreferences;

import com.racing.speedrush.fast3d.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Init {
	/** Set by a screen that opens another of the game's screens, so the music plays on. */
	public static boolean DontPauseBGMusic = false;

	public static final List<String> mapNames = new ArrayList<String>();
	public static final List<String> carNames = new ArrayList<String>();
	public static final List<String> shopNames = new ArrayList<String>();

	private static final String PREFS_NAME = "player_info";

	public static void load(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		PlayerInfo info = PlayerInfo.getInstance();
		// Each default is the field's current value, so a key missing on first run leaves
		// PlayerInfo's own default.
		info.isVoiceEnable = prefs.getBoolean("isVoiceEnable", info.isVoiceEnable);
		info.mNewPlayerGift = prefs.getBoolean("newPlayerGift", info.mNewPlayerGift);
		info.Guide = prefs.getBoolean("guide", info.Guide);
		info.mLastLoginDate = prefs.getLong("lastLoginDate", info.mLastLoginDate);
		info.mLoginDay = prefs.getInt("loginDay", info.mLoginDay);
		info.mGold = prefs.getInt("gold", info.mGold);
	}

	public static void save(Context context) {
		PlayerInfo info = PlayerInfo.getInstance();
		// commit writes before returning, which counts when UncaughtExceptionCallBack saves just
		// before the process dies.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("isVoiceEnable", info.isVoiceEnable)
				.putBoolean("newPlayerGift", info.mNewPlayerGift)
				.putBoolean("guide", info.Guide)
				.putLong("lastLoginDate", info.mLastLoginDate)
				.putInt("loginDay", info.mLoginDay)
				.putInt("gold", info.mGold)
				.commit();
	}

	public static void ReadMap(Context context) {
		read(context, R.array.map_names, mapNames);
	}

	public static void ReadCar(Context context) {
		read(context, R.array.car_names, carNames);
	}

	public static void readShop(Context context) {
		read(context, R.array.shop_names, shopNames);
	}

	private static void read(Context context, int arrayId, List<String> names) {
		// Clearing first makes a repeated read replace the list instead of adding duplicates.
		names.clear();
		names.addAll(Arrays.asList(context.getResources().getStringArray(arrayId)));
	}
}
