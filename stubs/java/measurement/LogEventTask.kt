// Stand-in for Play measurement's log-event runnable, from its callers in TaggedHolder.kt.
package measurement

import android.os.Bundle

/** Logs one event on the measurement worker; measurement is not served here, so the event is dropped. */
class LogEventTask(
    @JvmField val logger: Any?,
    @JvmField val appId: String?,
    @JvmField val name: String?,
    @JvmField val params: Bundle?
) : Runnable {
    override fun run() {
    }
}
