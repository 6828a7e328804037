/*
 * Produces a Bundle snapshot for one of two targets, chosen by kind. With kind 0 the target is a
 * ViewModelLazy. Each flow's current value and each nested saver's Bundle are written back through
 * set, then stateValues becomes the Bundle. Any other kind treats the target as a
 * ComponentActivity and saves its activity result registry.
 */
package savedstate

import viewmodel.ViewModelLazy
import bundles.BaseCameraController
import core.KeyValuePair
import app.collections.HeaderUtils
import android.os.Bundle
import androidx.activity.ComponentActivity
import flows.ValueFlowImpl
import state.StateSaver

class SavedStateProvider(val kind: Int, val target: Any) : StateSaver {

    override fun saveState(): Bundle = when (kind) {
        0 -> {
            val vm = target as ViewModelLazy<*, *>

            (vm.flows as LinkedHashMap<*, *>).run {
                // The loop runs over what HeaderUtils.copyMap returns rather than the live map,
                // and stores each flow's current() value under its string key.
                HeaderUtils.copyMap(this)
                    .forEach { (key, value) ->
                        val function = value as ValueFlowImpl<*>

                        vm.set(function.current(), key as String)
                    }
            }

            (vm.providers as LinkedHashMap<*, *>).run {
                HeaderUtils.copyMap(this)
                    .forEach { (key, value) ->
                        val factory = value as StateSaver
                        // Nested savers are asked for their own Bundles here, so saving recurses
                        // through every provider registered on the view model.
                        vm.set(factory.saveState(), key as String)
                    }
            }

            (vm.stateValues as LinkedHashMap<*, *>)
                .map { (key, value) -> KeyValuePair(key as String, value) }
                .toTypedArray()
                .let { list -> BaseCameraController.toBundle(*list) }
        }

        else -> {
            // A target of the wrong type fails this cast with ClassCastException; otherwise the
            // registry writes into a fresh Bundle, which is returned.
            target as ComponentActivity
            Bundle().also { target.activityResultRegistry.onSaveInstanceState(it) }
        }
    }
}
