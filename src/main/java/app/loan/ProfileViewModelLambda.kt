package app.loan

import functions.NoArgFunction
import com.mirofen.ui.ActivityProfile
import kotlin.jvm.internal.Lambda

/**
 * Same branch scheme as the OTP lambda: 0 gives the factory, 1 the store, and every other value
 * the creation extras.
 */
class ProfileViewModelLambda(
    val profile: ActivityProfile,
    val branch: Int
) : Lambda<Any?>(0), NoArgFunction {

    // The branch picks which view-model accessor of the activity is returned.
    override fun invoke(): Any? {
        return when (branch) {
            0 -> profile.defaultViewModelProviderFactory
            1 -> profile.viewModelStore
            else -> profile.defaultViewModelCreationExtras
        }
    }
}
