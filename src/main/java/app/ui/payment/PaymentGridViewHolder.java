/*
 * Caches the layout, label, logo and select-image views of one PaymentGridAdapter tile.
 */
package app.ui.payment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PaymentGridViewHolder {
    public LinearLayout holder;
    public TextView text;
    public ImageView image;
    public ImageView selectImage;
}
