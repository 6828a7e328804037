// Stand-in for Material's datepicker UtcDates under its obfuscated name (v_2): b copies a calendar
// in UTC, a gives the date format of a skeleton in UTC.
package com.google.android.material.datepicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class v_2 {
    private v_2() {
    }

    /** A UTC copy of the calendar's day. */
    public static Calendar b(Calendar calendar) {
        Calendar copy = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        copy.clear();
        copy.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return copy;
    }

    /** The format of the skeleton (e.g. "yMMMM") for the locale, in UTC. */
    public static DateFormat a(String skeleton, Locale locale) {
        DateFormat format = new SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
