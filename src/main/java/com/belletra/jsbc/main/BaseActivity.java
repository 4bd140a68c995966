package com.belletra.jsbc.main;

import android.app.Activity;
import android.os.Bundle;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.jsbc.view2d.init2d.Init;
import com.telrelix.PaymentSdkV2.PaymentCb;

/**
 * Every screen starts the process set-up, and keeps the background music playing while the game
 * switches between its own screens (Init.DontPauseBGMusic) but pauses it when the player leaves.
 */
public class BaseActivity extends Activity implements PaymentCb {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticInit.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!Init.DontPauseBGMusic) {
			AudioPlayer.getSingleton().pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Init.DontPauseBGMusic = false;
		AudioPlayer.getSingleton().resume();
	}
}
