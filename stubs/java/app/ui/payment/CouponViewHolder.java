/*
 * Stand-in for the payment kit's coupon row holder (app.ui.payment.CouponViewHolder, missing from the kit's
 * code here): the views CouponAdapter binds.
 */
package app.ui.payment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CouponViewHolder {
    public ImageView img_coupon;
    public TextView txt_coupons_brand_name;
    public TextView txt_coupons_offer_title;
    public TextView txt_coupon_price;
    public TextView txt_coupon_view;
    public LinearLayout linear_coupon_data_holder;
}
