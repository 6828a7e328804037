// Stand-in for Material's R.styleable holder: the MaterialCalendarItem attributes.
package styleable;

public final class Styleables {
    private Styleables() {
    }

    public static final int[] calendarItemStyle = com.google.android.material.R.styleable.MaterialCalendarItem;
}
