/*
 * Gives the bank list activity's view model factory for kind 0, its store for kind 1, and
 * otherwise its creation extras.
 */
package app.loan

import com.mirofen.ui.ActivityBankList

class BankListViewModelLambda(
    private val list: ActivityBankList,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> list.defaultViewModelProviderFactory
        1 -> list.viewModelStore
        else -> list.defaultViewModelCreationExtras
    }
}
