// Stand-in for Play measurement's network request callback, from its callers in TaggedHolder.kt.
package measurement

import java.io.IOException

/** Told the outcome of a measurement network request. */
interface NetworkCallback {
    fun onResponse(responseCode: Int, exception: IOException?, responseBodyString: ByteArray?)
}
