/*
 * Lists a user's saved cards and keeps at most one of them selected. getView binds each row's
 * number, card-type icon, click handlers and CVV watcher. It then rebuilds the selection look,
 * because recycled rows can carry another card's highlight. onCardClicked moves the selection by
 * resetting the old row, telling selectionListener and highlighting the new row; it tracks this in
 * the static selectedPosition and in selectedView. A row whose id equals defaultCardId selects
 * itself each time it is bound. All the public fields must be set before the first bind.
 */
package app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;
import com.mellalix.payment.kit.Z1_2;
import com.mellalix.payment.kit.e2_2;

import java.util.ArrayList;
import java.util.List;

public final class SavedCardAdapter extends ArrayAdapter {
    public FragmentActivity activity;
    public ArrayList savedCards;
    public Utils cardImageLoader;
    public DeviceInfo deviceInfo;
    public callbacks.PaymentCallback callback;
    public e2_2 selectionListener;
    /**
     * Static, so every instance of this adapter shares it and it outlives any one adapter; -1
     * means nothing is selected.
     */
    public static int selectedPosition = -1;
    public View selectedView; //to reset the selected view.
    public Z1_2 cardState;
    /**
     * Compared with each bound card's id. The matching row is selected again on every bind, for
     * example after setDefaultCardId.
     */
    public int defaultCardId;

    public SavedCardAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    /**
     * Finds the error text in the parent of the given view, so the view must sit inside the row's
     * LinearLayout. Any failure is swallowed, including a null view such as selectedView before
     * the first click. Passing false hides the text but keeps its space.
     */
    public static void setErrorMessage(View view, String str, boolean z) {
        try {
            TextView textView = (TextView) ((LinearLayout) view.getParent()).findViewById(R.id.text_saved_card_error);
            if (z) {
                textView.setText(str);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception | Error unused) {
        }
    }

    /**
     * Undoes highlightCardView: it clears and hides the CVV field and restores the unselected
     * background.
     */
    public final void resetCardView(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        EditText editText = (EditText) linearLayout.findViewById(R.id.edit_cvv_number);
        editText.getText().clear();
        editText.setVisibility(View.INVISIBLE);
        linearLayout.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));
    }

    /**
     * Reads selectedPosition to refill the CVV from the stored card, so the caller must update
     * that field first.
     */
    public final void highlightCardView(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        linearLayout.setBackground(activity.getResources().getDrawable(R.drawable.pwe_selected_item_background));
        EditText editText = (EditText) linearLayout.findViewById(R.id.edit_cvv_number);
        editText.setVisibility(View.VISIBLE);
        editText.setText(((models.CardItem) savedCards.get(selectedPosition)).cvv);
    }

    /**
     * The order matters. The old row is reset only when the position changes, and selectedPosition
     * is set before highlightCardView reads it. Clicking the selected card again skips the reset
     * but calls the listener again. Any exception silently skips the remaining steps.
     */
    public final void onCardClicked(View view, int i) {
        try {
            if (selectedPosition != i) {
                setErrorMessage(selectedView, "", false);
                View view2 = selectedView;
                if (view2 != null) {
                    resetCardView(view2);
                }
            }
            selectedPosition = i;
            selectionListener.selectCard((models.CardItem) savedCards.get(i), i);
            highlightCardView(view);
            selectedView = view;
        } catch (Exception | Error unused) {
        }
    }

    //Updates the default card id.
    public final void setDefaultCardId(int id) {
        // notifyDataSetChanged re-binds the visible rows, and getView then selects the row whose
        // id matches.
        defaultCardId = id;
        //Update selected card view by default.
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder cardViewHolder;
        Utils cardImageLoader = this.cardImageLoader;

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        if (convertView == null) {
            // The holder is made once per inflated row and kept in its tag; recycled rows reuse
            // it.
            convertView = layoutInflater.inflate(R.layout.pwe_item_saved_card, null, true);
            cardViewHolder = new CardViewHolder();
            cardViewHolder.cardTypeIcon = (ImageView) convertView.findViewById(R.id.img_card_type);
            cardViewHolder.cardNumberText = (TextView) convertView.findViewById(R.id.text_saved_card_no);
            cardViewHolder.cvvInput = (EditText) convertView.findViewById(R.id.edit_cvv_number);
            cardViewHolder.removeButton = (ImageView) convertView.findViewById(R.id.ib_remove_card);
            cardViewHolder.mainLayout = (LinearLayout) convertView.findViewById(R.id.linear_main_layout);
            cardViewHolder.errorText = (TextView) convertView.findViewById(R.id.text_saved_card_error);
            convertView.setTag(cardViewHolder);
        } else {
            cardViewHolder = (CardViewHolder) convertView.getTag();
        }
        //Set the Card Number to the UI.
        cardViewHolder.cardNumberText.setText(((models.CardItem) savedCards.get(position)).cardNumber);
        //Hide the CVV input by default.
        EditText editText = cardViewHolder.cvvInput;
        // Every bound row starts unselected, because a recycled view may still show a previous
        // card's highlight. The selected position is highlighted again further down.
        editText.setVisibility(View.INVISIBLE);
        cardViewHolder.mainLayout.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));
        // If the remembered selected layout was just recycled for another card, it is forgotten,
        // so a later click does not reset the wrong card's row.
        if (selectedView == cardViewHolder.mainLayout) {
            selectedView = null;
        }
        editText.setOnFocusChangeListener(new FocusChangeHandler(0, this, cardViewHolder));
        try {
            //Load the image for the card type.
            models.CardType cardTypeObject = cardImageLoader.getCardTypeObject(((models.CardItem) savedCards.get(position)).cardType);
            StringBuilder builder = new StringBuilder();
            String url = data.Constants.baseUrl;
            // The image address is the pwe_image_host string followed by the card type's
            // imagePath.
            builder.append(activity.getString(R.string.pwe_image_host));
            builder.append(cardTypeObject.imagePath);
            cardImageLoader.setImageToImageView(builder.toString(), cardViewHolder.cardTypeIcon, data.Constants.defaultCardImage);
        } catch (Exception unused) {
        }
        // Mode 0 handles a row click; the remove button below uses mode 1.
        CardClickHandler cardClickHandler = new CardClickHandler(this, position, 0);
        LinearLayout linearLayout = cardViewHolder.mainLayout;
        linearLayout.setOnClickListener(cardClickHandler);
        // The watcher is kept in the EditText tag. A recycled row's watcher, bound to its old
        // position, is removed before the new one is added, so one field never reports for two
        // positions.
        Object oldWatcher = editText.getTag();
        if (oldWatcher instanceof CvvTextWatcher) {
            editText.removeTextChangedListener((CvvTextWatcher) oldWatcher);
        }
        CvvTextWatcher cvvTextWatcher = new CvvTextWatcher(this, position);
        editText.addTextChangedListener(cvvTextWatcher);
        editText.setTag(cvvTextWatcher);
        // Restores the highlight when the selected position is bound again, and records this
        // layout as the selected view.
        if (position == selectedPosition) {
            highlightCardView(linearLayout);
            selectedView = linearLayout;
        }
        CardClickHandler cardClickHandler2 = new CardClickHandler(this, position, 1);
        cardViewHolder.removeButton.setOnClickListener(cardClickHandler2);
        cardViewHolder.errorText.setOnClickListener(null);
        // This runs on every bind of the default card's row, so scrolling it back into view
        // selects it again and calls the listener again.
        if (defaultCardId == ((models.CardItem) savedCards.get(position)).id) {
            //Select item by default.
            selectionListener.updateDefaultCardSelectionFlag(true);
            onCardClicked(linearLayout, position);
        }
        return convertView;
    }
}
