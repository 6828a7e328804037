// Stand-in for WorkManager's WorkSpecKt.generationalId (renamed app.work.WorkIds), from its callers in
// app/callbacks/DeferredRunnable.kt.
package app.work

import androidx.work.impl.model.WorkSpec
import app.dispatch.WorkGenerationalId

/** A work spec's id and generation. */
object WorkIds {
    @JvmStatic
    fun of(spec: WorkSpec): WorkGenerationalId = WorkGenerationalId(spec.id, spec.generation)
}
