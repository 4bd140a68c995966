/*
 * An Application subclass that loads the native library "megjb" when the app process creates it.
 */
package com.galvaren.Rush3D.Racing.games44;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
        // 加载 so 包, 必须加载
		System.loadLibrary("megjb");
	}

}
