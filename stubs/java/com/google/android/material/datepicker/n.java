// Stand-in for Material's datepicker Month under its obfuscated name (n): X is its first day as a
// UTC calendar, d(other) the months from this one to other. Used by PagingScrollListener's
// calendar branch (MaterialCalendar's month header), which no app screen reaches.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class n {
    public final Calendar X;

    public n(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.X = calendar;
    }

    /** Months from this month to the other. */
    public int d(n other) {
        return (other.X.get(Calendar.YEAR) - X.get(Calendar.YEAR)) * 12
                + other.X.get(Calendar.MONTH) - X.get(Calendar.MONTH);
    }
}
