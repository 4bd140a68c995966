package com.belletra.jsbc.main;

import android.app.AlertDialog;

import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import java.util.Calendar;

/**
 * The seven-day login gift. On the first start of a day the player gets that day's gold, days 1 to
 * 7 and then round again; later starts on the same day get nothing.
 */
public class Gift {
	private static final int[] DAY_GOLD = { 100, 200, 300, 400, 500, 600, 1000 };

	private final MainActivity mActivity;
	private AlertDialog mDialog;

	public Gift(MainActivity activity) {
		mActivity = activity;
	}

	public void showPlayer7DaysGift() {
		if (isNewDay()) {
			int day = PlayerInfo.getInstance().mLoginDay;
			mDialog = new AlertDialog.Builder(mActivity).setTitle("Login gift")
					.setMessage("Day " + (day + 1) + " of 7: " + DAY_GOLD[day] + " gold")
					.setPositiveButton("OK", null).create();
			mDialog.show();
		}
	}

	public void show7DaysGift() {
		if (isNewDay()) {
			PlayerInfo info = PlayerInfo.getInstance();
			info.mGold += DAY_GOLD[info.mLoginDay];
			info.mLoginDay = (info.mLoginDay + 1) % DAY_GOLD.length;
			info.mLastLoginDate = System.currentTimeMillis();
			Init.save(mActivity);
		}
	}

	public void destroy() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/** True when the last gift was given before today began. */
	private static boolean isNewDay() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return PlayerInfo.getInstance().mLastLoginDate < today.getTimeInMillis();
	}
}
