// Stand-in for a Sentry modules loader (obfuscated as io.sentry.internal.modules.f_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.internal.modules

/** Loads the app's module list for Sentry events. */
class f_2 {
    /** Loads the modules: this stand-in has no module list to read. */
    fun a() {
    }
}
