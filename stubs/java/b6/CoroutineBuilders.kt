// Stands in for kotlinx.coroutines' builders under the obfuscated names the code calls
// (b6.CoroutineBuilders: CoroutineScope(context), Job(), launch$default; b6.ContextScope, the scope
// CoroutineScope(context) makes, whose context the code reads by that name), handing on to kotlinx.coroutines.
package b6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Scopes, jobs and coroutines. */
object CoroutineBuilders {
    /** CoroutineScope(context). */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): ContextScope = ContextScope(CoroutineScope(context).coroutineContext)

    /** Job(): a new job with no parent. */
    @JvmStatic
    fun newJob(): Job = Job()

    /** launch$default: the mask marks the context (1) and the start (2) as defaulted. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )
}

/** kotlinx.coroutines.internal.ContextScope: a scope over its context. */
class ContextScope(val context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context
}
