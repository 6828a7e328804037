// Stand-in for androidx.core's ViewCompat.getRootWindowInsets (R8-renamed), from its callers in CameraWrapper.kt; it hands on to the served ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The insets at a view's root. */
public final class RootInsets {
    private RootInsets() {
    }

    /** The root insets, or null while the view is not attached. */
    public static InsetsCompat get(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new InsetsCompat(insets);
    }
}
