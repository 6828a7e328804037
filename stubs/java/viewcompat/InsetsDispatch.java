// Stand-in for androidx.core's ViewCompat.onApplyWindowInsets platform call (R8-renamed), from its callers in CameraWrapper.kt.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** Lets a view apply insets itself. */
public final class InsetsDispatch {
    private InsetsDispatch() {
    }

    public static WindowInsets apply(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
