// Stands in for fragment-ktx's viewModels() owner-producer lambdas, merged by R8 under a renamed name:
// kind 12 yields the fragment itself, kind 13 the ViewModelStoreOwner that its producer gives.
package app.supplier

import androidx.lifecycle.ViewModelStoreOwner

/** A view-model owner producer, by kind. */
class LazyArgument(private val kind: Int, private val argument: Any) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        12 -> argument
        else -> (argument as () -> Any).invoke() as ViewModelStoreOwner
    }
}
