package com.belletra.jsbc.main;

import android.content.Context;

import com.belletra.f3d.debug.ExceptionHandler;
import com.belletra.jsbc.view2d.init2d.Init;

/** Saves the player's data before the process dies of an uncaught exception. */
public class UncaughtExceptionCallBack implements ExceptionHandler.CallBack {
	@Override
	public void onUncaughtException(Context context) {
		Init.save(context);
	}
}
