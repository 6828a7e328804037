/*
 * Stand-in for the payment kit's data model models.CardItem (not served): a saved card (also named data.SavedCard).
 */
package models;

public class CardItem {
    public int id;
    public String cardNumber;
    public String cardType;
    public String cvv;
}
