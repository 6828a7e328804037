// Stand-in for WorkManager's EnqueueRunnable (obfuscated as K2.b_2), from its callers in app/tasks2/RetryAction.kt.
package K2

import B2.x_2

/** Writes a continuation's work into the database. */
object b_2 {
    /**
     * addToDatabase(continuation): whether scheduling is needed. This stand-in's continuations
     * hold no work requests, so nothing is written and nothing needs scheduling.
     */
    @JvmStatic
    fun a(continuation: x_2): Boolean = false
}
