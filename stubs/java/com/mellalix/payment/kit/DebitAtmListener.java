/*
 * Stand-in for the payment kit's listener com.mellalix.payment.kit.DebitAtmListener (not served), told of choices in DebitAtmAdapter.
 */
package com.mellalix.payment.kit;

import data.DebitAtmItem;

public interface DebitAtmListener {
    void selectDebitAtmOption(DebitAtmItem item, int position);
}
