// Stand-in for Play measurement's service client, from its callers in TaggedHolder.kt.
package measurement

import android.os.Handler
import android.os.Looper

/** The measurement service: its hub, if made, and its worker. */
class MeasurementService {
    @JvmField
    var hub: MeasurementHub? = null

    private val worker = Handler(Looper.getMainLooper())

    /** The worker measurement tasks run on. */
    fun getWorker(): Handler = worker
}
