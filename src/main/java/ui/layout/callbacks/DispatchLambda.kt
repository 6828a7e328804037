/*
 * Holds many unrelated one-argument callbacks in one class. kind picks the branch in invoke,
 * payload carries the captured value, and p1 is the runtime argument, cast to whatever that branch
 * expects. The branches cover item placement, file store teardown and connection creation, tree
 * visiting, semantics tagging, window inset rulers, drawing, future cancellation, Sentry replay
 * and HTTP response data. Branches share no state, and a kind paired with the wrong payload or
 * argument type fails with ClassCastException at the cast. Kind 21 builds fresh instances of
 * itself to recurse through a tree.
 */
package ui.layout.callbacks

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import app.collections.ListCollections
import app.dispatch.ApiMapper
import collection.IntObjectMap
import concurrent.CancellableFuture
import drawing.DrawingScope
import functions.OneArgFunction
import holder.StateHolder
import input.InputEvent
import input.InputHandler
import io.sentry.android.replay.ReplayIntegration
import io.sentry.f0_2
import io.sentry.u2
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Lambda
import layer.GraphicsLayerHandle
import node.RulerScope
import node.TraversalAction
import node.TreeNode
import node.TreeTraversal
import offsets.IntOffsets
import okhttp3.Response
import rounding.OffsetRounding
import runtime.MutableValueState
import runtime.ValueState
import semantics.SemanticsEntry
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import storage.StorageFactory
import store.FailedState
import store.FileConnection
import store.FileStore
import store.StoreConnection
import targets.TargetNode
import tracking.TraversalContext
import traversal.NodeVisitor
import views.ViewTrees

class DispatchLambda(
    val kind: Int,
    val payload: Any?
) : Lambda<Any?>(1), OneArgFunction {

    override fun invoke(p1: Any?): Any? {
        val payload = this.payload
        return when (kind) {
            // Places every LayoutItem of the payload list in list order. The return inside also
            // exits invoke with Unit rather than yielding the scope.
            0 -> (p1 as NodeScope).also {
                val items = payload as ArrayList<*>
                for (i in 0 until items.size) NodeScope.placeItem(it, items[i] as LayoutItem)
                return Unit
            }
            1 -> {
                // With a null cause no FailedState is published, but the connection is still
                // closed.
                val cause = p1 as Throwable?
                (payload as FileStore).let {
                    if (cause != null) it.state.publish(FailedState(cause))
                    // Because value is read only after isInitialized returns true, a connection
                    // that was never created is not created here just to be closed.
                    if (it.connection.isInitialized()) (it.connection.value as StoreConnection).close()
                    return Unit
                }
            }
            2 -> {
                val file = p1 as File
                // Each call builds a new FileConnection over the given file, using a serializer
                // taken from the factory.
                FileConnection((payload as StorageFactory).serializer(), file)
            }
            3 -> {
                val node = p1 as TreeNode
                (payload as NodeVisitor).visit(node)
                // Returns true after every visit, whatever the visitor did.
                true
            }
            4 -> {
                (p1 as SemanticsReceiver).set(SemanticsKeys.tag, ApiMapper.toValue(payload as String))
                Unit
            }
            5 -> (payload as StateHolder).current
            // Only the event's payload reaches the handler, and the handler's result becomes the
            // result of invoke.
            6 -> (p1 as InputHandler).handle((payload as InputEvent).payload)
            7 -> {
                val scope = p1 as RulerScope
                val view = payload as androidx.compose.ui.platform.g_2
                // Unless d0.c() returns more than zero, nothing is provided and touched keeps its
                // previous value.
                if (view.o.insetsListener.d0.c() > 0) {
                    scope.touched = true
                    val owner = scope.owner
                    val coordinates = owner.N()
                    // Position and size are captured once, while the position is still unspecified.
                    if (IntOffsets.equal(scope.position, 9223372034707292159L)) {
                        scope.position = OffsetRounding.round(coordinates.localToRoot(0L))
                        scope.size = coordinates.size
                    }
                    owner.P().m().b()
                    val size = coordinates.size
                    val composeView: AndroidComposeView = view.o
                    val insetsMap = composeView.insetsListener.c0
                    // size packs width in the high 32 bits and height in the low 32 bits. For
                    // example, 0x00000064000000C8 gives width 100 and height 200.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    // Every inset type gets its current and maximum rulers, while source and
                    // target rulers are provided only while animating is true. The !! makes a type
                    // missing from insetsMap throw NullPointerException.
                    for (type in InsetRulers.types) {
                        val values = insetsMap.get(type)!! as InsetValues
                        val basicType = type as BasicInsetType
                        InsetRulers.provide(scope, basicType.currentRuler, values.currentInsets, width, height)
                        if (values.animating.value as Boolean) {
                            val sourceInsets = values.sourceInsets
                            InsetRulers.provide(scope, values.sourceRuler, sourceInsets, width, height)
                            val targetInsets = values.targetInsets
                            InsetRulers.provide(scope, values.targetRuler, targetInsets, width, height)
                        }
                        val maximumInsets = values.maximumInsets
                        InsetRulers.provide(scope, basicType.maximumRuler, maximumInsets, width, height)
                    }
                    val rectStates = composeView.insetsListener.e0
                    if (rectStates.size != 0) {
                        val rulers = composeView.insetsListener.f0
                        val content = rectStates.content
                        val count = rectStates.size
                        // rectStates and rulers are paired by index, so entry i of one must belong
                        // to entry i of the other. Each of the four Rect edges goes to its
                        // matching ruler.
                        for (i in 0 until count) {
                            val rectState: ValueState = content[i] as MutableValueState
                            val rectRulers = rulers.get(i) as RectRulers
                            val value = rectState.value as Rect
                            scope.provide(rectRulers.left(), value.left)
                            scope.provide(rectRulers.top(), value.top)
                            scope.provide(rectRulers.right(), value.right)
                            scope.provide(rectRulers.bottom(), value.bottom)
                        }
                    }
                }
                Unit
            }
            8 -> {
                // Looks up the entry's id in the payload map and returns that result directly.
                val id = (p1 as SemanticsEntry).id
                (payload as IntObjectMap).get(id)
            }
            9 -> androidx.compose.ui.platform.t_2.b(p1 as SemanticsEntry, payload as Resources)
            10 -> {
                val drawing = p1 as DrawingScope
                val canvas = drawing.drawContext().canvas()
                val drawBlock = (payload as androidx.compose.ui.platform.N_2).a0
                // When no draw block is set, nothing is drawn and the branch still returns Unit.
                drawBlock?.invoke(canvas, drawing.drawContext().layer as GraphicsLayerHandle)
                Unit
            }
            11 -> {
                (payload as CancellableFuture).cancel(false)
                Unit
            }
            12 -> {
                val entry = p1 as Map.Entry<*, *>
                val iterable: Iterable<*> = payload as Collection<*>
                val value = entry.value as View
                // Returns the payload collection concatenated with the views that
                // ViewTrees.viewsOf yields for the entry's View. The map key is ignored.
                ListCollections.concat(iterable, ViewTrees.viewsOf(value))
            }
            // Compares by identity, so "(this)" appears only when p1 is the payload object itself.
            // Otherwise Kotlin's toString is used, which turns a null p1 into "null".
            13 -> if (p1 !== payload) p1.toString() else "(this)"
            14 -> if (p1 !== payload) p1.toString() else "(this)"
            15 -> {
                val timestamp = p1 as Date
                val integration = payload as ReplayIntegration
                // integration.i0 is read separately for each step, and each step is skipped if i0
                // is null at that moment. The first step throws if j() returns null.
                integration.i0?.let {
                    it as io.sentry.android.replay.capture.d_2
                    it.l(it.j()!!.toInt() + 1)
                }
                integration.i0?.let { (it as io.sentry.android.replay.capture.d_2).m(timestamp) }
                Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val events = p1 as ArrayList<View>
                val replayRecording = payload as io.sentry.android.replay.r_2
                // use closes the value from Y.a() when the block ends, even on exception. The
                // views are added while it is open, and the list a0 itself is returned.
                replayRecording.Y.a().use {
                    val views = replayRecording.a0
                    views.addAll(events)
                    views
                }
            }
            17 -> (p1 as f0_2).let {
                val proxies = payload as List<*>
                // An empty proxy list passes nothing to z. Otherwise the entries are joined into
                // one string and passed with the key "proxies".
                if (proxies.isNotEmpty()) it.z(
                    ListCollections.joinToString(
                        proxies,
                        null,
                        null,
                        null,
                        io.sentry.okhttp.c_2.Z,
                        31
                    ), "proxies"
                )
                return Unit
            }
            18 -> (p1 as f0_2).let {
                val response = payload as Response
                it.z(response.code(), "http.response.status_code")
                // b is called with the status derived from the response code only when a() is
                // still null, so an existing value is kept.
                if (it.a() == null) it.b(u2.fromHttpStatusCode(response.code()))
                return Unit
            }
            19 -> {
                // toLong truncates, so a Number of 2.9 is stored as 2. Kind 20 behaves the same
                // way.
                val value = (p1 as Number).toLong()
                (payload as io.sentry.protocol.m_2).e0 = value
                Unit
            }
            20 -> {
                val value = (p1 as Number).toLong()
                (payload as io.sentry.protocol.o).a0 = value
                Unit
            }
            21 -> {
                val target = p1 as TargetNode
                val action: TraversalAction
                // When target.node.m is false, the whole subtree is skipped and the target's child
                // fields are left untouched.
                if (!target.node.m) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = target.currentChild
                    if (child != null) {
                        val context = payload as TraversalContext
                        val childNode = child as TargetNode
                        // A fresh kind-21 instance with the same context handles the child.
                        // Traversal descends into the child's descendants only when that child's
                        // own visit returns ContinueTraversal.
                        val visitor = DispatchLambda(21, context)
                        if (visitor.invoke(childNode) == TraversalAction.ContinueTraversal) {
                            TreeTraversal.traverseDescendants(childNode, visitor)
                        }
                    }
                    // Both references are cleared after the child is handled, even when there was
                    // no child.
                    target.currentChild = null
                    target.currentTarget = null
                    action = TraversalAction.ContinueTraversal
                }
                action
            }
            else -> {
                // Any kind outside 0 through 21 draws the payload layer into the given scope.
                val drawing = p1 as DrawingScope
                (payload as GraphicsLayerHandle).draw(drawing)
                Unit
            }
        }
    }
}
