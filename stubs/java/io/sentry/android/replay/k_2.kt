// Stand-in for Sentry replay's ReplayHint (obfuscated as io.sentry.android.replay.k_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

/** Marks a hint as a session replay's. */
class k_2
