// Stand-in for the library Parcelable type that ApiMapper.getParcelableCompat reads from a Bundle, from its callers in app/dispatch/ApiMapper.kt.
package app.result

import android.os.Parcelable

/** A parcelable result. */
interface ParcelableResult : Parcelable
