/*
 * Returns the permission activity's view model factory for kind 0, its store for kind 1, and
 * otherwise its creation extras.
 */
package app.loan

import com.mirofen.ui.PermissionActivity

class PermissionViewModelLambda(
    private val activity: PermissionActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
