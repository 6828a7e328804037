/*
 * Caches the text views and clickable holder layout of one EmiPlanAdapter row.
 */
package app.ui.payment;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class EmiPlanViewHolder {
    public TextView planName;
    public TextView instalment;
    public TextView totalCost;
    public LinearLayout holder;
}
