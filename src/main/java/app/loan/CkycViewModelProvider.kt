/*
 * Returns a part of the activity's view model setup by mode: 0 the factory, 1 the store, otherwise
 * the creation extras.
 */
package app.loan

import com.mirofen.ui.ActivityCKYC

class CkycViewModelProvider(val activity: ActivityCKYC, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
