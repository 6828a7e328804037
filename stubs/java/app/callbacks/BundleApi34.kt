// Stand-in for androidx.core's BundleCompat.Api33Impl (private), from its callers in app/dispatch/ApiMapper.kt.
package app.callbacks

import android.os.Bundle
import app.result.ParcelableResult

/** The typed parcelable lookup of API 33 and up. */
object BundleApi34 {
    /** The value under key if it is a [ParcelableResult], else null. */
    @JvmStatic
    fun getParcelable(key: String?, bundle: Bundle?): Any? =
        bundle?.getParcelable(key, ParcelableResult::class.java)
}
