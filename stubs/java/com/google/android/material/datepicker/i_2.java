// Stand-in for Material's MaterialCalendar (obfuscated): the day/year selector and its two frames.
package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

public class i_2 extends Fragment {
    /** The shown selector: 1 day, 2 year. */
    public int b0;
    /** The year frame. */
    public View d0;
    /** The day frame. */
    public View e0;

    /** Shows the given selector's frame. */
    public void k(int selector) {
        b0 = selector;
        if (e0 != null) e0.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        if (d0 != null) d0.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
    }
}
