package app.loan

import functions.NoArgFunction
import com.mirofen.ui.OTPActivity
import kotlin.jvm.internal.Lambda

/**
 * One class serves three activity accessors; the constructor branch fixes which one invoke
 * returns, and any branch other than 0 or 1 yields the creation extras.
 */
class OtpActivityViewModelLambda(
    val activity: OTPActivity,
    val branch: Int
) : Lambda<Any?>(0), NoArgFunction {

    // The branch picks which view-model accessor of the activity is returned.
    override fun invoke(): Any? {
        return when (branch) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
