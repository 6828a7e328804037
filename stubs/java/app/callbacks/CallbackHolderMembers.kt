// Stand-in for library members R8 renamed, from their callers in CallbackHolder.kt: ToolbarWidgetWrapper's
// toolbar, Toolbar's menu view (a0) and ActionMenuView's presenter (t0).
package app.callbacks

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarMenuFields
import androidx.appcompat.widget.ToolbarWidgetWrapper

/** The wrapped toolbar. */
val ToolbarWidgetWrapper.toolbar: Toolbar
    get() = viewGroup as Toolbar

/** The toolbar's menu view. */
val Toolbar.a0: ActionMenuView?
    get() = ToolbarMenuFields.menuView(this)

/** The menu view's presenter. */
val ActionMenuView.t0: ToolbarMenuFields.PresenterHandle?
    get() = ToolbarMenuFields.presenter(this)
