package com.belletra.thirdparty.report;

import java.util.concurrent.atomic.AtomicInteger;

public class Pay {
	private static final AtomicInteger sSequence = new AtomicInteger();

	/** A new order id on every call: the pay id, the time and a sequence number. */
	public static String createOrderId(String payId) {
		return payId + "-" + System.currentTimeMillis() + "-" + sSequence.incrementAndGet();
	}
}
