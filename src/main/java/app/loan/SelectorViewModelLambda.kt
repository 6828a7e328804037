/*
 * Gives view-model lookup on the loan selector one value chosen by kind: factory for 0, store for
 * 1, and creation extras for anything else.
 */
package app.loan

import com.mirofen.ui.ActivityLoanSelecter

class SelectorViewModelLambda(
    private val selector: ActivityLoanSelecter,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> selector.defaultViewModelProviderFactory
            1 -> selector.viewModelStore
            else -> selector.defaultViewModelCreationExtras
        }
    }
}
