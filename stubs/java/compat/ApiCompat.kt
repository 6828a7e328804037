// Stand-in for Play measurement's API 34 broadcast helper, from its callers in TaggedHolder.kt.
package compat

import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Broadcasts with options (API 34). */
object ApiCompat {
    /** The options as given. */
    @JvmStatic
    fun prepareOptions(options: BroadcastOptions): BroadcastOptions = options

    /** Sends [intent] with [options]. */
    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent, options: Bundle?) {
        context.sendBroadcast(intent, null, options)
    }
}
