/*
 * Stand-in for the payment kit's coupon click listener (app.ui.payment.CouponClickHandler, missing from the
 * kit's code here). Kind 0 (the row) selects or drops the coupon on a normal device, as the kit's other row
 * handlers do; kind 1 (its "View" text) shows the coupon's offer, in place of the kit's details dialog.
 */
package app.ui.payment;

import android.view.View;

import data.CouponItem;

public final class CouponClickHandler implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final int position;
    public final int kind;

    public CouponClickHandler(CouponAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (adapter.deviceInfo.getPWEDeviceType().equals("NORMAL")) {
                adapter.toggleCoupon(position);
            }
        } else {
            adapter.utils.showPweToast(((CouponItem) adapter.coupons.get(position)).offerTitle);
        }
    }
}
