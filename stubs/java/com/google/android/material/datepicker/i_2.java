// Stand-in for Material's MaterialCalendar under its obfuscated name (i_2): e0 its months list,
// a0 the month shown, j0 the month header, l(position) scrolls the list to a month.
package com.google.android.material.datepicker;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class i_2 {
    public RecyclerView e0;
    public n a0;
    public TextView j0;

    /** Shows the month at this position of the list. */
    public void l(int position) {
        e0.scrollToPosition(position);
    }
}
