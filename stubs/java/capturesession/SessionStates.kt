// Stand-in for CameraX's CaptureSession.State (with R8's ordinal and name lookups), from its callers in TaggedHolder.kt.
package capturesession

/** The states of a capture session, in CameraX's order. */
enum class SessionStates {
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED;

    companion object {
        /** The position of [state] in the order above. */
        @JvmStatic
        fun indexOf(state: SessionStates): Int = state.ordinal

        /** The name of [state]. */
        @JvmStatic
        fun nameOf(state: SessionStates): String = state.name
    }
}
