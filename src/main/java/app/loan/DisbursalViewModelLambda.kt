package app.loan

import functions.NoArgFunction
import com.mirofen.ui.ActivityAccountDisbursal
import kotlin.jvm.internal.Lambda

/**
 * Branch 0 returns the factory, 1 the store, and any other value the creation extras of the
 * disbursal activity.
 */
class DisbursalViewModelLambda(
    val disbursal: ActivityAccountDisbursal,
    val branch: Int
) : Lambda<Any?>(0), NoArgFunction {

    // The branch picks which view-model accessor of the activity is returned.
    override fun invoke(): Any? {
        return when (branch) {
            0 -> disbursal.defaultViewModelProviderFactory
            1 -> disbursal.viewModelStore
            else -> disbursal.defaultViewModelCreationExtras
        }
    }
}
