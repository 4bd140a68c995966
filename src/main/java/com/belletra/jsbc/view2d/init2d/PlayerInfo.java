package com.belletra.jsbc.view2d.init2d;

/** The player's saved state; Init.load and Init.save keep it. */
public class PlayerInfo {
	private static PlayerInfo sInstance;

	public boolean isVoiceEnable = true;
	public boolean mNewPlayerGift = true;
	public boolean Guide = true;
	/** When the last seven-day gift was given, in milliseconds; 0 before the first. */
	public long mLastLoginDate;
	/** The seven-day gift to give next, 0 to 6. */
	public int mLoginDay;
	public int mGold;

	public static PlayerInfo getInstance() {
		if (sInstance == null) {
			sInstance = new PlayerInfo();
		}
		return sInstance;
	}
}
