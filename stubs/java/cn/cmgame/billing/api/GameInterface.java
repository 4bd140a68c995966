package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the billing SDK (a billing service is not rebuilt here): exit is confirmed at once,
 * music is on, and every payment answers unpaid.
 */
public class GameInterface {
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_FAILED = 2;

	/** No billing service stands behind this stand-in, so nothing is ever paid. */
	private static int sBillingResult = BILLING_FAILED;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex);
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		Log.d("GameInterface", "exit confirmed");
		callback.onConfirmExit();
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Context context, String billingIndex, IPayCallback callback) {
		Log.d("GameInterface", "doBilling " + billingIndex + " -> " + sBillingResult);
		callback.onResult(sBillingResult, billingIndex);
	}
}
