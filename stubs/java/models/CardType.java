/*
 * Stand-in for the payment kit's data model models.CardType (not served): a card brand and its icon's path on the kit's image host.
 */
package models;

public class CardType {
    public String imagePath;
}
