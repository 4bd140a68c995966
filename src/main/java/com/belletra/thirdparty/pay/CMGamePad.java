/*
 * Singleton wrapper that registers itself as the Gamepad connection listener when created.
 * connect() either reports an already connected state straight to the caller's listener, or shows
 * a progress dialog and starts Gamepad.initGamepad on a background thread. The later
 * onConnectionState callback stores the state, hides the dialog and forwards the state to the
 * caller.
 */
package com.belletra.thirdparty.pay;

import android.app.ProgressDialog;
import android.content.Context;

import cn.cmgame.gamepad.api.Gamepad;

public class CMGamePad implements Gamepad.GamepadConnectionListener {
	private ProgressDialog mProgress;
	private static CMGamePad mInstance = null;
	private boolean mHasConnected;
	private Gamepad.GamepadConnectionListener mListener;
	/**
	 * Last state received in onConnectionState; it stays 0 until the first callback.
	 */
	private int mState;

	private CMGamePad() {
		Gamepad.setConnectionListener(this);
	}

	public boolean hasConnected() {
		return mHasConnected;
	}

	public void setConnectedState(boolean connected) {
		mHasConnected = connected;
	}

	/**
	 * The listener is stored and called later by onConnectionState, so it must not be null.
	 */
	public void connect(final Context context, Gamepad.GamepadCallback cb,
			Gamepad.GamepadConnectionListener listener) {
		mHasConnected = false;
		mListener = listener;
		// 10000 is the gamepad's connected state
		if (mState == 10000) {
			mListener.onConnectionState(mState);
			mHasConnected = true;
		} else {
			Gamepad.setGamepadCallback(cb);
			mProgress = new ProgressDialog(context);
			mProgress.setTitle("连接手柄中。。。");
			mProgress.show();
			new Thread(new Runnable() {
				@Override
				public void run() {
					Gamepad.initGamepad(context);
				}
			}).start();
		}
	}

	/**
	 * Created on the first call, and the same instance is returned on every later call.
	 */
	public static CMGamePad getInstance() {
		if (mInstance == null) {
			mInstance = new CMGamePad();
		}
		return mInstance;
	}

	@Override
	public void onConnectionState(int state) {
		mState = state;
		mHasConnected = mState == 10000;
		mProgress.dismiss();
		mListener.onConnectionState(state);
	}
}
