/*
 * Copies each edit of a saved card's CVV field into the CardItem at its position and reports it
 * through the adapter's selectionListener. Once the field is non-empty, it also sets an empty
 * error message on the adapter's selectedView.
 */
package app.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;

import models.CardItem;

public final class CvvTextWatcher implements TextWatcher {
    public final SavedCardAdapter adapter;
    public final int position;

    public CvvTextWatcher(SavedCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        ((CardItem) adapter.savedCards.get(position)).cvv = text.toString();
        adapter.selectionListener.updateCVV((CardItem) adapter.savedCards.get(position), position);
        // Emptying the field leaves the error message as it was.
        if (!text.toString().isEmpty()) {
            SavedCardAdapter.setErrorMessage(adapter.selectedView, "", false);
        }
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }
}
