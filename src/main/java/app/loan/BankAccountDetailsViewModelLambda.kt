/*
 * Returns the bank account details activity's view model factory for kind 0, its store for kind 1,
 * and its creation extras for any other kind.
 */
package app.loan

import com.mirofen.ui.ActivityBankAccountDetails

class BankAccountDetailsViewModelLambda(
    private val details: ActivityBankAccountDetails,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> details.defaultViewModelProviderFactory
        1 -> details.viewModelStore
        else -> details.defaultViewModelCreationExtras
    }
}
