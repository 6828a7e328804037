/*
 * Zero-argument function that, for one statement activity, returns its default ViewModel provider
 * factory (tag 0), its ViewModel store (tag 1) or its default creation extras (otherwise).
 */
package app.loan

import com.mirofen.ui.StatementActivity
import kotlin.jvm.internal.Lambda

class StatementOwnerLambda(
    val activity: StatementActivity,
    val tag: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (tag) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }

}
