/*
 * Holds a settable reference to one PWECouponsActivity.
 */
package app.payment;

import com.mellalix.payment.kit.PWECouponsActivity;

public final class CouponsActivityHolder {
    public PWECouponsActivity activity;
}
