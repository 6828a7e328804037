// Stand-in for Sentry replay's CaptureStrategy companion (obfuscated as io.sentry.android.replay.capture.j_2), from
// its callers in app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay.capture

import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.android.replay.ReplayCache
import io.sentry.protocol.SentryId
import io.sentry.rrweb.RRWebEvent
import java.util.Date
import java.util.LinkedList

/** Builds replay segments. */
object j_2 {
    /**
     * createSegment(...): a segment needs the cached frames encoded to video, and this stand-in has
     * no encoder, so no segment is made (null, where the library answers ReplaySegment.Failed).
     */
    @JvmStatic
    fun a(
        hub: IHub?,
        options: SentryOptions,
        duration: Long,
        currentSegmentTimestamp: Date,
        replayId: SentryId,
        segmentId: Int,
        height: Int,
        width: Int,
        replayType: SentryReplayEvent.ReplayType,
        cache: ReplayCache?,
        frameRate: Int,
        bitRate: Int,
        screenAtStart: String?,
        breadcrumbs: List<Breadcrumb>?,
        events: LinkedList<RRWebEvent>
    ): Any? = null
}
