package com.telrelix.PaymentSdkV2;

/** Stand-in for the payment SDK's callback type; nothing is called on it. */
public interface PaymentCb {
}
