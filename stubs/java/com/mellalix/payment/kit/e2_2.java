/*
 * Stand-in for the payment kit's saved-card listener (com.mellalix.payment.kit.e2_2, an obfuscated name; not
 * served), told of choices in SavedCardAdapter.
 */
package com.mellalix.payment.kit;

import models.CardItem;

public interface e2_2 {
    void selectCard(CardItem card, int position);

    void updateDefaultCardSelectionFlag(boolean selectedByDefault);

    void deleteCard(CardItem card, int position);

    void updateCVV(CardItem card, int position);
}
