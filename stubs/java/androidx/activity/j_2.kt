// Stand-in for androidx.activity's one-shot posted runnable holder (obfuscated as j_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package androidx.activity

/** Holds [Y], the runnable to run once. */
class j_2 {
    @JvmField
    var Y: Runnable? = null
}
