package com.belletra.f3d.debug;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, runs the callback, then hands on to the default handler that was in
 * place before any ExceptionHandler was installed, so installing it again never chains.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	private static final Thread.UncaughtExceptionHandler PREVIOUS = Thread.getDefaultUncaughtExceptionHandler();

	public interface CallBack {
		void onUncaughtException(Context context);
	}

	private final Context mContext;
	private CallBack mCallBack;

	public ExceptionHandler(Context context) {
		mContext = context;
	}

	public void setCallBack(CallBack callBack) {
		mCallBack = callBack;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("ExceptionHandler", "uncaught exception in " + thread.getName(), ex);
		if (mCallBack != null) {
			mCallBack.onUncaughtException(mContext);
		}
		if (PREVIOUS != null) {
			PREVIOUS.uncaughtException(thread, ex);
		}
	}
}
