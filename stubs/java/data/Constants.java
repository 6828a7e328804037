/*
 * Stand-in for the payment kit's static data (data.Constants, also named models.Constants and config.Constants;
 * not served): placeholder images, the coupon limit and running total, the device type and texts.
 */
package data;

import com.mellalix.payment.kit.R;

public class Constants {
    public static int couponPlaceholderImage = R.drawable.pwe_image_placeholder;
    public static int emiBankPlaceholderImage = R.drawable.pwe_image_placeholder;
    public static int paymentOptionPlaceholderImage = R.drawable.pwe_image_placeholder;
    public static int defaultCardImage = R.drawable.pwe_image_placeholder;
    public static int pinSelectedImage = R.drawable.pwe_pin_selected;
    public static int pinUnselectedImage = R.drawable.pwe_pin_unselected;
    /** The most the selected coupons may cost together, and what they cost now. */
    public static double couponLimit;
    public static double selectedCouponTotal;
    public static String deviceType = "NORMAL";
    /** The kit's server; images come from the string setting pwe_image_host. */
    public static String baseUrl = "";
    public static String TEXT = "";
}
