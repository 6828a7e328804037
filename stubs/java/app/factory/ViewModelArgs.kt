// Stands in for fragment-ktx's viewModels() factory-producer lambda, merged by R8 under a renamed name
// (kind 8): the owner's default factory when it has one, else the fragment's.
package app.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/** The factory that builds a fragment's view model from its owner. */
class ViewModelArgs(
    private val kind: Int,
    private val fragment: Fragment,
    private val owner: Lazy<Any>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
