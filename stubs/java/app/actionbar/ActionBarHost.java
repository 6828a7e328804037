// Stand-in for AppCompat's ToolbarActionBar (R8-renamed), from its callers in CallbackHolder.kt.
package app.actionbar;

import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

/** An action bar shown by a toolbar: the toolbar's wrapper and the window callback it reports menus to. */
public class ActionBarHost {
    public ToolbarWidgetWrapper toolbarWrapper;
    public Window.Callback windowCallback;
}
