/*
 * Stand-in for the payment kit's status-check callback (com.mellalix.payment.kit, not served): its host owns
 * the kit's bottom sheet, message dialog and status timer, and the coupons screen that answers the merchant.
 * The stand-in shows none of them, so dismissing them does nothing.
 */
package com.mellalix.payment.kit;

public final class StatusCheckCallback {
    public final Host host;

    public StatusCheckCallback(PWECouponsActivity couponsActivity) {
        this.host = new Host(couponsActivity);
    }

    /** What PaymentResultTask reaches through the callback. */
    public static final class Host {
        public final PWECouponsActivity couponsActivity;

        Host(PWECouponsActivity couponsActivity) {
            this.couponsActivity = couponsActivity;
        }

        public void dismissInstaCollectBottomSheet() {
        }

        public void dismissMessageDialog() {
        }

        public void dismissCheckStatusTimer() {
        }
    }
}
