// Stands in for androidx.viewbinding.ViewBindings (not among the served libraries of the build) under the
// renamed name some screens import, C5.ViewFinder: its generic findChildViewById, handed to C5.ViewBindings.
package C5;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id under rootView (rootView itself excluded), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.n(rootView, id);
    }
}
