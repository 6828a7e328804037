// Stand-in for AppCompat's ViewUtils.Api29Impl (R8-renamed), from its callers in CameraWrapper.kt.
package viewutils;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

/** computeFitSystemWindows from API 29. */
@RequiresApi(29)
public final class FitWindowsApi29 {
    private FitWindowsApi29() {
    }

    /** Fits the insets in inoutInsets to the view; the part it keeps goes to outLocalInsets. */
    public static void compute(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        Insets insets = view.computeSystemWindowInsets(in, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
