// Stand-in for Play measurement's hub (its context, log, preferences, deep link helper and event logging), from its callers in TaggedHolder.kt.
package measurement

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** The parts of measurement for one app. */
class MeasurementHub(@JvmField val context: Context) {
    @JvmField
    val log = MeasurementLog()

    @JvmField
    val prefs = Prefs()

    @JvmField
    val deepLinkHelper = DeepLinkHelper(this)

    @JvmField
    val events = Events()

    /** The measurement log, by level. */
    class MeasurementLog {
        @JvmField
        val errors = Level(Log.ERROR)

        @JvmField
        val warnings = Level(Log.WARN)

        @JvmField
        val verbose = Level(Log.VERBOSE)
    }

    /** One log level. */
    class Level(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, TAG, message)
        }

        fun logWithArg(arg: Any?, message: String) {
            Log.println(priority, TAG, "$message: $arg")
        }

        fun logWithTwoArgs(arg1: Any?, message: String, arg2: Any?) {
            Log.println(priority, TAG, "$message: $arg1, $arg2")
        }

        fun logWithThreeArgs(message: String, arg1: Any?, arg2: Any?, arg3: Any?) {
            Log.println(priority, TAG, "$message: $arg1, $arg2, $arg3")
        }
    }

    /** Measurement's stored flags. */
    class Prefs {
        @JvmField
        val deepLinkRetrieved = AtomicBoolean()
    }

    /** The deferred deep link helper; Y is its hub. */
    class DeepLinkHelper(@JvmField val Y: Any?)

    /** Logs measurement events; measurement is not served here, so events are dropped. */
    class Events {
        fun logEvent(origin: String, name: String, params: Bundle) {
        }
    }

    companion object {
        private const val TAG = "FA"

        /** Throws when a component is missing. */
        @JvmStatic
        fun checkComponent(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        /** Throws when a component is missing. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
