// Stand-in for Material's MonthsPagerAdapter under its obfuscated name (r_2): d holds the calendar
// constraints, whose X is the first month the calendar offers.
package com.google.android.material.datepicker;

public class r_2 {
    public Constraints d;

    /** CalendarConstraints: X is the start month. */
    public static final class Constraints {
        public n X;
    }
}
