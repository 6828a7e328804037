package app.loan

import com.mirofen.ui.DigilockerStatusActivity

/**
 * Supplies the activity's view model factory, store or creation extras, picked by [kind].
 */
class ViewModelProviderSupplier(
    val activity: DigilockerStatusActivity,
    val kind: Int,
) : () -> Any {

    /**
     * Kind 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
