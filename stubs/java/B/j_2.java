// Stand-in for androidx.core's ActivityOptionsCompat API 34 helper (R8-renamed B.j_2), from its callers in com/mirofen/utils/LocationSettingsFailureListener.kt.
package B;

import android.app.ActivityOptions;

public final class j_2 {
    private j_2() {
    }

    /** Sets the background start mode of a pending intent (allowed) and returns the options. */
    public static ActivityOptions d(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        return options;
    }
}
