// Stand-in for AppCompat's ToolbarActionBar (R8-renamed fields), from its callers in CameraWrapper.kt.
package appcompat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a toolbar. */
public class ToolbarBar {
    /** mDecorToolbar. */
    public DecorToolbar decorToolbar;
    /** mWindowCallback. */
    public Window.Callback windowCallback;

    /** ToolbarWidgetWrapper: the toolbar it wraps. */
    public static class DecorToolbar {
        public Toolbar toolbar;
    }
}
