/*
 * Supplies, on demand, either the ViewModelStore or the default CreationExtras of an owner held in
 * a Lazy, through the zero-argument function interface. Reading owner.value on each call forces
 * the Lazy the first time, so the owner need not exist until invoke runs. The value must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package app.aadhaar

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even kinds yield the owner's ViewModelStore, odd kinds its default creation extras.
class ViewModelStoreLambda(
    private val owner: Lazy<*>, val kind: Int
) : Lambda<Any>(0),
    () -> Any {

    /**
     * The result is typed Any, so callers must cast it to ViewModelStore or CreationExtras to
     * match the kind they passed.
     */
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            1 -> {
                val value = (owner.value) as ViewModelStoreOwner
                // An owner without a default factory yields CreationExtras.Empty rather than null.
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }
            2 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            3 -> {
                val value = (owner.value) as ViewModelStoreOwner
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }

            4 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            5 -> {
                val value = (owner.value) as ViewModelStoreOwner
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }
            6 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            7 -> {
                val value = (owner.value) as ViewModelStoreOwner
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }

            8 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            9 -> {
                val value = (owner.value) as ViewModelStoreOwner
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }
            10 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            11 -> {
                val value = (owner.value) as ViewModelStoreOwner
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }

            // 12 is the largest kind that returns the store.
            12 -> ((owner.value) as ViewModelStoreOwner).viewModelStore
            else -> {
                // Every kind not listed lands here and returns creation extras, not the store.
                // This includes even values such as 14 and negative ones such as -2.
                val value = (owner.value) as ViewModelStoreOwner
                if (value is HasDefaultViewModelProviderFactory) {
                    value.defaultViewModelCreationExtras
                } else CreationExtras.Empty
            }


        }
    }
}
