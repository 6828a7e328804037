// Stands in for Play services measurement internals (the runtime, its logger; not served); no app job reaches them.
package measurement

import android.util.Log

/** The measurement runtime and its logger. */
class MeasurementRuntime {
    @JvmField
    val logger = Logger()

    /** The runtime's logger. */
    class Logger {
        @JvmField
        val warning = Level()
    }

    /** One log level. */
    class Level {
        fun log(throwable: Throwable, message: String) {
            Log.w("Measurement", message, throwable)
        }
    }

    companion object {
        /** Throws when the logger is missing. */
        @JvmStatic
        fun checkInitialized(logger: Any?) {
            if (logger == null) throw IllegalStateException("Component not created")
        }
    }
}
