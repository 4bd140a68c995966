package com.belletra.thirdparty.pay;

/** Tells the caller whether the pay point was paid. */
public interface PayResult {
	void onPayResult(int paypoint, boolean success);
}
