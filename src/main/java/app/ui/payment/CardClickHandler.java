package app.ui.payment;

import android.view.View;

import data.SavedCard;
import util.ActivityHelper;

/**
 * Click listener for saved cards. Kind 0 selects the card and any other kind deletes it.
 */
public final class CardClickHandler implements View.OnClickListener {
    public final CardAdapter cardAdapter;
    public final int position;
    public final int kind;

    public CardClickHandler(CardAdapter cardAdapter, int index, int kind) {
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
                    // Tapping the card that is already selected does nothing, which avoids
                    // resetting the selection flag again.
                    if (CardAdapter.selectedIndex != position) {
                        cardAdapter.setSelectedCardId(((SavedCard) cardAdapter.cards.get(position)).cardId);
                        cardAdapter.cardListener.updateDefaultCardSelectionFlag(false);
                        cardAdapter.selectCardView(view, position);
                    }
                }
                break;
            default:
                cardAdapter.cardListener.deleteCard((SavedCard) cardAdapter.cards.get(position), position);
        }
    }
}
