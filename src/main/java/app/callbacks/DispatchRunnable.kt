/*
 * Wraps one of three small deferred actions in a Runnable, with the constructor choosing which.
 * Kind 0 hands work to a serial executor, kind 1 delivers a lifecycle event once, and kind 2
 * drives a swipe-dismiss settle animation frame by frame. target and payload hold the
 * role-specific objects, and flag holds either the delivered-once mark or the dismiss request.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.executor.SerialExecutor
import com.google.android.material.behavior.SwipeDismissBehavior

class DispatchRunnable : Runnable {

    // Selects which of the three behaviours run() performs
    val kind: Int
    val target: Any?
    var flag: Boolean
    val payload: Any?

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        kind = 1
        flag = false
        payload = registry
        target = event
    }

    constructor(source: DispatchSource?, executor: SerialExecutor?) {
        kind = 0
        target = source
        flag = false
        payload = executor
    }

    constructor(behavior: SwipeDismissBehavior<*>?, view: View?, dismiss: Boolean) {
        kind = 2
        target = behavior
        payload = view
        flag = dismiss
    }

    override fun run() {
        when (kind) {
            0 -> {
                // The TaskRunnable wraps this runnable itself with code 2.
                val task = TaskRunnable(2, this)
                (payload as SerialExecutor).execute(task)
            }

            1 -> {
                if (!flag) {
                    (payload as LifecycleRegistry).handleLifecycleEvent(target as Lifecycle.Event)
                    // Marks delivery, so running this again is a no-op.
                    flag = true
                }
            }

            else -> {
                val behavior = target
                behavior as SwipeDismissBehavior<*>
                val dragHelper = behavior.a
                val child = payload as View
                // Reposts itself each frame while settling continues. Once settling stops,
                // onDismiss fires only if dismissal was requested and that member is non-null.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    child.postOnAnimation(this)
                } else if (flag) {
                    behavior.b?.onDismiss(child)
                }
            }
        }
    }
}
