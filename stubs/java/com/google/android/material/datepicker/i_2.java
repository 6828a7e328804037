// Stand-in for Material's MaterialCalendar (obfuscated): the day/year selector and its two frames;
// e0 its months list (the day frame), a0 the month shown, j0 the month header, l(position) scrolls the list to a month.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class i_2 extends Fragment {
    /** The shown selector: 1 day, 2 year. */
    public int b0;
    /** The year frame. */
    public View d0;
    /** The day frame: the months list. */
    public RecyclerView e0;
    public n a0;
    public TextView j0;

    /** Shows the given selector's frame. */
    public void k(int selector) {
        b0 = selector;
        if (e0 != null) e0.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        if (d0 != null) d0.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
    }

    /** Shows the month at this position of the list. */
    public void l(int position) {
        e0.scrollToPosition(position);
    }
}
