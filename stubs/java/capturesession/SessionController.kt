// Stand-in for CameraX's CaptureSession, from its callers in TaggedHolder.kt.
package capturesession

/** A capture session: its lock, its opener and its state. */
class SessionController {
    @JvmField
    val lock = Any()

    @JvmField
    val opener = Opener()

    @JvmField
    var state = SessionStates.UNINITIALIZED

    /** Ends the session: it is released. */
    fun finishClose() {
        state = SessionStates.RELEASED
    }

    /** Opens the session's capture session; stop ends an open in progress. */
    class Opener {
        @JvmField
        var stopped = false

        fun stop(): Boolean {
            stopped = true
            return true
        }
    }
}
