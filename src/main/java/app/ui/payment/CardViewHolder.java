/*
 * Caches the child views of one saved-card row, so SavedCardAdapter.getView can reuse them from
 * the row's tag.
 */
package app.ui.payment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardViewHolder {
    public EditText cvvInput;
    public LinearLayout mainLayout;
    public ImageView cardTypeIcon;
    public ImageView removeButton;
    public TextView cardNumberText;
    public TextView errorText;
}
