// Stand-in for Compose UI's ContentCaptureEvent (androidx.compose.ui.contentcapture, not served), from its
// callers in app/tasks3/DispatchRunnable.kt.
package contentcapture

/** One content capture event of the node [id]. */
class ContentCaptureEvent(
    @JvmField val id: Int,
    @JvmField val timestamp: Long,
    @JvmField val type: ContentCaptureEventType,
    @JvmField val structureCompat: Any?
)
