/*
 * A mutable global debug switch, false unless some code sets it.
 */
package com.telrelix.PaymentSdkV2.common;

public class Constant {
	public static boolean isDebug = false;
}
