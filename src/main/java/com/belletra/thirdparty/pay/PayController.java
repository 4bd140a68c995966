package com.belletra.thirdparty.pay;

/** Pauses the game while the pay SDK shows its screens. */
public interface PayController {
	void pauseGame();

	void resumeGame();
}
