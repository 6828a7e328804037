/*
 * Stand-in for the payment kit's listener com.mellalix.payment.kit.PaymentOptionListener (not served), told of choices in PaymentOptionAdapter.
 */
package com.mellalix.payment.kit;

import data.PaymentOption;

public interface PaymentOptionListener {
    void selectPaymentOption(PaymentOption option, int position);
}
