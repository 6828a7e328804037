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

        /** Fails when the settings were not created. */
        @JvmStatic
        fun checkInitialized(settings: Settings?) {
            if (settings == null) throw IllegalStateException("Component not created")
        }

        /** Fails when the scheduler was not created. */
        @JvmStatic
        fun checkActive(scheduler: Scheduler?) {
            if (scheduler == null) throw IllegalStateException("Component not created")
        }
    }

    /** The service's stored values. */
    @JvmField
    var settings = Settings()

    /** The service's config. */
    @JvmField
    var config = Config()

    /** Runs the service's work on its worker. */
    @JvmField
    var scheduler = Scheduler(worker)

    /** Set once the service is stopped. */
    @JvmField
    var stopped = false

    fun isStopped(): Boolean = stopped

    /** The last deep-link URL and when it was recorded. */
    class Settings {
        @JvmField
        val lastUrl = java.util.concurrent.atomic.AtomicReference<String?>()

        @JvmField
        val lastUrlTime = java.util.concurrent.atomic.AtomicLong()
    }

    /** Flag values the service was given; a flag not given reads 0. */
    class Config {
        private val values = HashMap<ConfigFlags.Flag, Long>()

        fun setLong(flag: ConfigFlags.Flag, value: Long) {
            values[flag] = value
        }

        fun getLong(appId: String?, flag: ConfigFlags.Flag): Long = values[flag] ?: 0L
    }

    /** The worker thread's scheduler. */
    class Scheduler(private val worker: Handler) {
        /** Fails when not called on the worker thread. */
        fun checkOnWorkerThread() {
            if (Looper.myLooper() != worker.looper) throw IllegalStateException("Call expected from worker thread")
        }
    }
}
