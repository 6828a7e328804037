// Stand-in for AppCompat's MenuBuilder.Callback (onMenuModeChange renamed openPanel), from its callers in CameraWrapper.kt.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told of a menu's item selections and mode changes. */
public interface MenuCallback {
    void openPanel(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
