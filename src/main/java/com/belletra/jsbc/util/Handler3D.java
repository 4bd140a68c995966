package com.belletra.jsbc.util;

import com.belletra.f3d.util.WooUtils;

/** Asks the 3D screen, through its main thread handler, to pause or resume the game. */
public class Handler3D {
	public static final int MSG_RESUME_GAME = 3401;
	public static final int MSG_PAUSE_GAME_WITHOUT_MENU = 3402;

	public static void resumeGame() {
		send(MSG_RESUME_GAME);
	}

	public static void pauseGameWithoutMenu() {
		send(MSG_PAUSE_GAME_WITHOUT_MENU);
	}

	private static void send(int what) {
		if (WooUtils.mainThreadHandler != null) {
			WooUtils.mainThreadHandler.sendEmptyMessage(what);
		}
	}
}
