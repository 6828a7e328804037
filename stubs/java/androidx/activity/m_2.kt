// Stand-in for androidx.activity's FullyDrawnReporter (obfuscated as m_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package androidx.activity

/** Reports an activity fully drawn once no reporter holds it back. */
class m_2 {
    companion object {
        /** The posted report of [reporter]: this stand-in has no reporters or callbacks to run. */
        @JvmStatic
        fun a(reporter: m_2) {
        }
    }
}
