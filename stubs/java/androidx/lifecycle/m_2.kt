// Stand-in for androidx.lifecycle.Lifecycle.Event under its obfuscated name m_2, from its callers in
// app/tasks3/DispatchRunnable.kt.
package androidx.lifecycle

/** The real Lifecycle.Event. */
typealias m_2 = Lifecycle.Event
