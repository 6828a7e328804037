// Stand-in for ViewCompat's static view tag map (R8-renamed), from its callers in TypedWrapper.java.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatTags {
    private ViewCompatTags() {
    }

    /** Per-view values, dropped with their views. */
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();
}
