/*
 * Caches the logo and name views of one EmiBankAdapter row.
 */
package app.ui.payment;

import android.widget.ImageView;
import android.widget.TextView;

public final class EmiBankViewHolder {
    public ImageView logo;
    public TextView name;
}
