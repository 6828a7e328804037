/*
 * Stand-in for the payment kit's data model data.DebitAtmItem (not served): a bank for debit card and ATM PIN payment (also named models.DebitAtmItem).
 */
package data;

public class DebitAtmItem {
    public String bankName;
    public String code;
}
