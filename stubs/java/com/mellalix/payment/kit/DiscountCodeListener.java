/*
 * Stand-in for the payment kit's listener com.mellalix.payment.kit.DiscountCodeListener (not served), told of choices in DiscountCodeAdapter.
 */
package com.mellalix.payment.kit;

import data.DiscountCode;

public interface DiscountCodeListener {
    void applySelectedDiscountCode(DiscountCode code, int position);
}
