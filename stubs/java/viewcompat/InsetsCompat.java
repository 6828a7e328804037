// Stand-in for androidx.core's WindowInsetsCompat under renamed members, from its callers in CameraWrapper.kt; it hands on to the served class.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** Window insets; the side insets are the system window insets. */
public final class InsetsCompat {
    public final WindowInsetsCompat insets;

    public InsetsCompat(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    /** The platform insets, or null. */
    public WindowInsets toWindowInsets() {
        return insets.toWindowInsets();
    }

    public static InsetsCompat fromWindowInsets(View view, WindowInsets insets) {
        return new InsetsCompat(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsCompat && insets.equals(((InsetsCompat) o).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
