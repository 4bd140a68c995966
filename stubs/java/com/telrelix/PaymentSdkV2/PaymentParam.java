package com.telrelix.PaymentSdkV2;

/** Stand-in for the payment SDK's request parameter: the pay point it names. */
public class PaymentParam {
	public final int payPoint;

	public PaymentParam(int payPoint) {
		this.payPoint = payPoint;
	}
}
