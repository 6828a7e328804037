// Stand-in for Compose UI's AndroidContentCaptureManager (obfuscated members), from its callers in
// app/tasks3/DispatchRunnable.kt.
package androidx.compose.ui.contentcapture

import androidx.compose.ui.platform.AndroidComposeView
import contentcapture.ContentCaptureEvent
import kotlinx.coroutines.channels.Channel

/**
 * Sends a compose view's semantics changes to the content capture session: [X] the view, [h0] the
 * previous semantics nodes, [a0] buffered events, [g0] the snapshot time, [d0] the bounds-update
 * channel, [i0] the previous root, [j0] set while a check is pending.
 */
class AndroidContentCaptureManager(@JvmField val X: AndroidComposeView) {
    @JvmField
    val h0: NodeMap = NodeMap()

    @JvmField
    val a0: MutableList<ContentCaptureEvent> = ArrayList()

    @JvmField
    var g0: Long = 0L

    @JvmField
    val d0: Channel<Unit> = Channel(1)

    @JvmField
    var i0: Any? = null

    @JvmField
    var j0: Boolean = false

    /** isEnabled: this stand-in has no content capture session. */
    fun d(): Boolean = false

    /** currentSemanticsNodes: the ids of the nodes on screen; none in this stand-in. */
    fun c(): Set<Int> = emptySet()

    /** sendContentCaptureAppearEvents(node, previous): no nodes, so no events. */
    fun g(node: Any?, previous: Any?) {
    }

    /** updateSemanticsCopy(nodes): this stand-in keeps no copies of nodes. */
    fun a(nodes: Set<Int>) {
    }

    /** notifyContentCaptureChanges(): the buffered events are dropped, having no session to go to. */
    fun k() {
        a0.clear()
    }

    /** An int-keyed node map: [keys] its slots, [metadata] its metadata words. */
    class NodeMap {
        @JvmField
        var keys: IntArray = IntArray(0)

        @JvmField
        var metadata: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f80L, -0x7f7f7f7f7f7f7f80L)
    }
}
