// Stand-in for androidx.core's OnApplyWindowInsetsListener over renamed insets, from its callers in CameraWrapper.kt.
package viewcompat;

import android.view.View;

/** Applies window insets to a view and returns what is left. */
public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
