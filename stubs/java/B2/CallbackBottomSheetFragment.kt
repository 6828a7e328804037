// Stands in for CoroutineContext.plus (kotlin stdlib), which R8 merged into a class the code calls
// B2.CallbackBottomSheetFragment.
package B2

import kotlin.coroutines.CoroutineContext

/** Joins coroutine contexts. */
object CallbackBottomSheetFragment {
    /** first + second: the elements of both, second's replacing first's of the same key. */
    @JvmStatic
    fun combineContexts(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /** The same join under the name ScopeHolder.kt calls (the .java stand-in of this class has it too). */
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
