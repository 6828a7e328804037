// Stand-in for Sentry replay's LastSegmentData (not served; obfuscated members), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import io.sentry.SentryReplayEvent
import io.sentry.rrweb.RRWebEvent
import java.util.Date

/**
 * The last segment of an unfinished replay: [a] its recorder config, [b] its cache, [c] its start,
 * [d] its id, [e] its duration, [f] its replay type, [g] the screen at its start, [h] its events.
 */
class LastSegmentData(
    @JvmField val a: ScreenshotRecorderConfig,
    @JvmField val b: ReplayCache,
    @JvmField val c: Date,
    @JvmField val d: Int,
    @JvmField val e: Long,
    @JvmField val f: SentryReplayEvent.ReplayType,
    @JvmField val g: String?,
    @JvmField val h: List<RRWebEvent>
)
