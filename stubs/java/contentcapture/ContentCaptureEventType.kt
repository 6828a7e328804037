// Stand-in for Compose UI's ContentCaptureEventType (not served), from its callers in app/tasks3/DispatchRunnable.kt.
package contentcapture

/** Whether a node appeared or disappeared. */
enum class ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
