package com.belletra.thirdparty.pay;

import android.app.Activity;

/**
 * Sells the pay points through the pay SDK. The game is paused while the SDK bills and resumed
 * after; the success listener hears of each paid item before the caller's PayResult.
 */
public class Fee {
	public interface onPayInitListener {
		void onPayInit(Activity activity);
	}

	public interface onPayRequestListener {
		/** Returns the order id of the payment about to start. */
		String onPayRequest(ItemPayInfo.PayItem item);
	}

	public interface onPaySuccessListener {
		void onPaySuccess(String orderId, ItemPayInfo.PayItem item);
	}

	public interface ExitCallBack {
		void onExit();
	}

	private static Fee sSingleton;

	private final Activity mActivity;
	private final PaySdkFactory.PaySdk mPaySdk;
	private final PayController mPayController;
	private ItemPayInfo mPayInfo;
	private onPayRequestListener mPayRequestListener;
	private onPaySuccessListener mPaySuccessListener;

	private Fee(Activity activity, PaySdkFactory factory, PayController controller) {
		mActivity = activity;
		mPaySdk = factory.createPaySdk(activity);
		mPayController = controller;
	}

	public static void createSingleton(Activity activity, PaySdkFactory factory, PayController controller) {
		if (sSingleton == null) {
			sSingleton = new Fee(activity, factory, controller);
		}
	}

	public static Fee getSingleton() {
		return sSingleton;
	}

	public void setPayInfo(ItemPayInfo payInfo) {
		mPayInfo = payInfo;
	}

	/** The SDK is ready once created, so the listener hears at once. */
	public void setOnPayInitListener(onPayInitListener listener) {
		listener.onPayInit(mActivity);
	}

	public void setOnPayRequestListener(onPayRequestListener listener) {
		mPayRequestListener = listener;
	}

	public void setOnPaySuccessListener(onPaySuccessListener listener) {
		mPaySuccessListener = listener;
	}

	public PaySdkFactory.PaySdkType getType() {
		return mPaySdk.getType();
	}

	public void pay(int paypoint, PayResult result) {
		pay(null, paypoint, result);
	}

	/** Pays with config's pay info, or Fee's own when config is null; a null result is not told. */
	public void pay(PayConfig config, final int paypoint, final PayResult result) {
		final ItemPayInfo.PayItem item = (config == null ? mPayInfo : config.payInfo).getPayItem(paypoint);
		if (item == null) {
			if (result != null) {
				result.onPayResult(paypoint, false);
			}
			return;
		}
		final String orderId = mPayRequestListener == null ? null : mPayRequestListener.onPayRequest(item);
		mPayController.pauseGame();
		mPaySdk.pay(item, new PayResult() {
			@Override
			public void onPayResult(int point, boolean success) {
				mPayController.resumeGame();
				if (success && mPaySuccessListener != null) {
					mPaySuccessListener.onPaySuccess(orderId, item);
				}
				if (result != null) {
					result.onPayResult(paypoint, success);
				}
			}
		});
	}

	public void exit(ExitCallBack callBack) {
		callBack.onExit();
	}
}
