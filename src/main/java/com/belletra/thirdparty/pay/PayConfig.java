package com.belletra.thirdparty.pay;

/** The pay info to use for one payment. */
public class PayConfig {
	public final ItemPayInfo payInfo;

	public PayConfig(ItemPayInfo payInfo) {
		this.payInfo = payInfo;
	}
}
