/*
 * Caches a DebitAtmAdapter row's root layout and bank-name view.
 */
package app.ui.payment;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DebitAtmViewHolder {
    public LinearLayout root;
    public TextView bankName;
}
