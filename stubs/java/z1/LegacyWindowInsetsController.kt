// Stands in for WindowInsetsControllerCompat's package-private implementations (Impl20, Impl30,
// Impl35 of androidx.core) under the renamed names the code builds by SDK level; the status bar
// appearance is handed on to the real WindowInsetsControllerCompat.
package z1

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import h4.WindowInsetsControllerHelper

/** The controller of a window's system bars below API 30. */
open class LegacyWindowInsetsController(private val window: Window, private val helper: WindowInsetsControllerHelper) {
    /** setAppearanceLightStatusBars: dark status bar icons when true. */
    fun setLightStatusBars(light: Boolean) {
        // All three classes act alike; WindowInsetsControllerCompat picks by device SDK.
        WindowInsetsControllerCompat(window, helper.view).isAppearanceLightStatusBars = light
    }
}

/** The controller of a window's system bars on API 30 to 34. */
class Api30WindowInsetsController(window: Window, helper: WindowInsetsControllerHelper) :
    LegacyWindowInsetsController(window, helper)

/** The controller of a window's system bars from API 35. */
class Api35WindowInsetsController(window: Window, helper: WindowInsetsControllerHelper) :
    LegacyWindowInsetsController(window, helper)
