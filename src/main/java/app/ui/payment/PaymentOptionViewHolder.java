/*
 * Caches the root, icon, title and note views of one PaymentOptionAdapter row.
 */
package app.ui.payment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PaymentOptionViewHolder {
    public LinearLayout root;
    public ImageView image;
    public TextView title;
    public TextView note;
}
