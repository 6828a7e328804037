// Stand-in for Sentry replay's ReplaySegment.Created (obfuscated as io.sentry.android.replay.capture.k_2), from its
// callers in app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay.capture

import io.sentry.ReplayRecording
import io.sentry.SentryReplayEvent

/** A segment made: [a] its replay event, [b] its recording. */
class k_2(@JvmField val a: SentryReplayEvent, @JvmField val b: ReplayRecording)
