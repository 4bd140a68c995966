/*
 * Routes the player between screens: to the gold store with a click sound and a "back" extra, back
 * to map selection after a finish, and through a dialog that offers the store when gold runs
 * short. Both navigation routes set Init.DontPauseBGMusic before switching screens so background
 * music keeps playing.
 */
package com.belletra.jsbc.view2d.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.racing.speedrush.fast3d.R;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.util.WooUtils;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.selectmap.SelectMap;
import com.belletra.jsbc.view2d.store.StoreBuyGold;

public class NavigatorUtil {

	/**
	 * Carried to the store screen in the "back" intent extra; enums are Serializable, so putExtra
	 * accepts the value directly.
	 */
	public enum NavigativeActivity {
		NONE, FINISH_TO_SELECT_MAP
	}

	public static void goToStore(final Context context) {
		goToStore(context, NavigativeActivity.NONE);
	}

	/**
	 * The context is cast to Activity to start the store, so it must be an Activity.
	 */
	public static void goToStore(final Context context, NavigativeActivity back) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Intent intent = new Intent(context, StoreBuyGold.class);
		intent.putExtra("back", back);
		((Activity) context).startActivity(intent);
	}

	public static void goToSelectMapFromFinish(Context context) {
		Init.DontPauseBGMusic = true;
		// When the main-thread handler exists, the switch is done through that message; otherwise
		// SelectMap is started directly from the given context.
		if (WooUtils.mainThreadHandler != null) {
			// message id handled by the main thread handler to return to map selection
			WooUtils.mainThreadHandler
					.sendEmptyMessage(3403);
		} else {
			Intent selectMapIntent = new Intent(context, SelectMap.class);
			context.startActivity(selectMapIntent);
		}
	}

	/**
	 * Yes dismisses the dialog and opens the store with NONE as the back target, while No only
	 * dismisses it. The context must be able to host a dialog, such as an Activity.
	 */
	public static void showGoldNotEnoughDialog(final Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("more gold is required ,buy some at the shop?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				goToStore(context);
			}
		});
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}

}
