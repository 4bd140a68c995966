package cn.cmgame.gamepad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the gamepad service (a device): no pad is attached here, so initGamepad reports a
 * not-connected state to the connection listener on the main thread.
 */
public class Gamepad {
	public static final int STATE_NOT_CONNECTED = 10001;

	private static GamepadConnectionListener sListener;
	private static GamepadCallback sCallback;

	public interface GamepadConnectionListener {
		void onConnectionState(int state);
	}

	public interface GamepadCallback {
	}

	public static void setConnectionListener(GamepadConnectionListener listener) {
		sListener = listener;
	}

	public static void setGamepadCallback(GamepadCallback callback) {
		sCallback = callback;
	}

	public static void initGamepad(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sListener != null) {
					sListener.onConnectionState(STATE_NOT_CONNECTED);
				}
			}
		});
	}
}
