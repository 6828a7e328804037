// Stand-in for Play measurement's service client, from its callers in TaggedHolder.kt.
package measurement

import android.content.Context
import android.os.Handler
import android.os.Looper

/** The measurement service: its hub, if made, and its worker. */
class MeasurementService {
    @JvmField
    var hub: MeasurementHub? = null

    private val worker = Handler(Looper.getMainLooper())

    /** The worker measurement tasks run on. */
    fun getWorker(): Handler = worker

    /** The app context the service runs in. */
    @JvmField
    var context: Context? = null

    /** The service's log. */
    @JvmField
    var log: MeasurementLog? = null

    /** The clock events are timed by. */
    @JvmField
    val clock: java.time.Clock = java.time.Clock.systemUTC()

    companion object {
        /** Fails when the component was not created. */
        @JvmStatic
        fun checkInitialized(log: MeasurementLog?) {
            if (log == null) throw IllegalStateException("Component not created")
        }
    }
}
