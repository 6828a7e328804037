/*
 * Stand-in for the payment kit's data model data.DiscountCode (not served): a discount code the payer may apply.
 */
package data;

public class DiscountCode {
    public String code;
    public String description;
}
