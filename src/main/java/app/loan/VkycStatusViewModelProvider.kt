/*
 * Returns a part of the status activity's view model setup by mode: 0 the factory, 1 the store,
 * otherwise the creation extras.
 */
package app.loan

import com.mirofen.ui.ActivityVkycStatus

class VkycStatusViewModelProvider(val status: ActivityVkycStatus, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> status.defaultViewModelProviderFactory
            1 -> status.viewModelStore
            else -> status.defaultViewModelCreationExtras
        }
    }

}
