/*
 * Stand-in for the payment kit's data model data.PaymentOption (not served): a payment option shown in the list.
 */
package data;

public class PaymentOption {
    public int iconResource;
    public String title;
    public String note;
}
