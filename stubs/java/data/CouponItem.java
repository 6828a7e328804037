/*
 * Stand-in for the payment kit's data model data.CouponItem (not served): a coupon offered with the payment.
 */
package data;

public class CouponItem {
    public String imageUrl;
    public String brandName;
    public String offerTitle;
    public float price;
    public int selected;
}
