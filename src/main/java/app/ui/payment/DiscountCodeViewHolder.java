package app.ui.payment;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the views of one discount code row for reuse.
 */
public final class DiscountCodeViewHolder {
    public TextView title;
    public TextView code;
    public TextView description;
    public Button applyButton;
}
