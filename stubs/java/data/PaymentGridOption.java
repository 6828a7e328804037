/*
 * Stand-in for the payment kit's data model data.PaymentGridOption (not served): a payment option shown in the grid.
 */
package data;

public class PaymentGridOption {
    public String name;
    public String logoPath;
}
