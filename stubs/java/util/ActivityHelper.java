/*
 * Stand-in for a payment kit helper (util.ActivityHelper, not served) that CardClickHandler calls before a card
 * is chosen. What the kit prepares there is not known; the stand-in does nothing.
 */
package util;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void prepare(FragmentActivity activity) {
    }
}
