/*
 * Stand-in for the payment kit's data model data.OfferItem (not served): an offer the payer may apply.
 */
package data;

public class OfferItem {
    public String code;
}
