/*
 * Returns, by kind, the activity's default ViewModel factory (0), its ViewModelStore (1), or
 * otherwise its default creation extras.
 */
package app.loan

import com.mirofen.ui.ActivityTechnicalIssue

internal class ViewModelAccessor(
    private val owner: ActivityTechnicalIssue,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
