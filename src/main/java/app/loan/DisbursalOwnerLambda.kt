/*
 * Zero-argument function that, for one disbursal activity, returns the activity's default
 * ViewModel provider factory (tag 0), its ViewModel store (tag 1) or its default creation extras
 * (any other tag).
 */
package app.loan

import com.mirofen.ui.ActivityFinalDisbursal
import kotlin.jvm.internal.Lambda

class DisbursalOwnerLambda(
    val disbursalActivity: ActivityFinalDisbursal,
    val tag: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any{
        when(tag){
            0 ->{
                return disbursalActivity.defaultViewModelProviderFactory
            }
            1 ->{
                return disbursalActivity.viewModelStore
            }
            else -> {
                return disbursalActivity.defaultViewModelCreationExtras
            }
        }
    }

}
