/*
 * Stand-in for the payment kit's listener com.mellalix.payment.kit.CouponSelectionListener (not served), told of choices in CouponAdapter.
 */
package com.mellalix.payment.kit;

import data.CouponItem;

public interface CouponSelectionListener {
    void selectedCouponPrice(CouponItem coupon, boolean selected, int position);
}
