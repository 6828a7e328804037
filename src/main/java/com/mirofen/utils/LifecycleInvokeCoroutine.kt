package com.mirofen.utils

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The router's re-poll after a PROCESSING state: waits [delayMillis], then, while the owner is
 * still there, hands [token] to [emit] (which passes it to an active callback's onResult). Run on
 * the owner's lifecycle scope, so it is cancelled when the owner is destroyed.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LifecycleInvokeCoroutine(
    delayMillis: Long,
    owner: WeakReference<out LifecycleOwner>,
    token: String?,
    emit: ResultEmitContinuation,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    if (owner.get() != null) {
        // Only checks that the owner has not been collected, not its lifecycle state; emit may
        // suspend, and its result comes back through this continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> emit.invoke(token, continuation) }
    }
}
