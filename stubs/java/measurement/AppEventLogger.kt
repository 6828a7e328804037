// Stand-in for Play measurement's per-app event logger, from its callers in TaggedHolder.kt.
package measurement

import android.os.Bundle

/** Logs an event for an app id. */
interface AppEventLogger {
    fun logEvent(appId: String?, name: String?, params: Bundle?)
}
