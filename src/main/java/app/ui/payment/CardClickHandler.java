/*
 * Handles taps on a saved-card row for SavedCardAdapter. Depending on kind, it either makes the
 * tapped card the default choice or asks the adapter's selection listener to delete it. In both
 * cases the card is read from the adapter's savedCards at the position fixed when the handler was
 * built.
 */
package app.ui.payment;

import android.view.View;

import models.CardItem;
import util.ActivityHelper;

public final class CardClickHandler implements View.OnClickListener {
    public final SavedCardAdapter cardAdapter;
    public final int position;
    public final int kind;

    public CardClickHandler(SavedCardAdapter cardAdapter, int index, int kind) {
        this.kind = kind;
        this.cardAdapter = cardAdapter;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 selects the card, any other kind deletes it
        switch (kind) {
            case 0:
                ActivityHelper.prepare(cardAdapter.activity);
                if (cardAdapter.deviceInfo.getPWEDeviceType().equals("NORMAL")) {
                    // Selection runs only on NORMAL device types, and tapping the row that is
                    // already at the static selectedPosition does nothing.
                    if (SavedCardAdapter.selectedPosition != position) {
                        cardAdapter.setDefaultCardId(((CardItem) cardAdapter.savedCards.get(position)).id);
                        cardAdapter.selectionListener.updateDefaultCardSelectionFlag(false);
                        cardAdapter.onCardClicked(view, position);
                    }
                }
                break;
            default:
                cardAdapter.selectionListener.deleteCard((CardItem) cardAdapter.savedCards.get(position), position);
        }
    }
}
