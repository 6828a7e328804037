package com.mirofen.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.ApiResult
import io.sentry.internal.debugmeta.c_2

/**
 * Routes a state result for a fragment whose re-poll is a function of the token rather than a
 * [LifecycleCallback]: the function is that callback's onResult, active while the fragment is added.
 */
fun handleResult(
    result: ApiResult<*>,
    authToken: String?,
    loadingDialog: c_2?,
    fragment: Fragment,
    onResult: (String) -> Any?,
    pollDelayMs: Long
) {
    // Re-polls reach onResult only while the fragment is added; a null token is passed on as an
    // empty string.
    CustomerStateRouter.handleResultForFragment(
        result,
        authToken,
        loadingDialog,
        fragment,
        PollCallback({ fragment.isAdded }, { token -> onResult(token) }),
        pollDelayMs
    )
}

/** The same for an activity whose re-poll takes no token. */
object ResultHandler {
    fun handleResult(
        result: ApiResult<*>,
        authToken: String?,
        loadingDialog: c_2?,
        activity: FragmentActivity,
        onResult: () -> Any?,
        pollDelayMs: Long
    ) {
        // Here the activity counts as active until it is destroyed, and the token handed to the
        // re-poll is dropped.
        CustomerStateRouter.handleResultForActivity(
            result,
            authToken,
            loadingDialog,
            activity,
            PollCallback({ !activity.isDestroyed }, { onResult() }),
            pollDelayMs
        )
    }
}

/** A [LifecycleCallback] that only re-polls; the other events need nothing from these screens. */
private class PollCallback(
    private val active: () -> Boolean,
    private val poll: (String) -> Unit
) : LifecycleCallback {
    /**
     * Evaluated on every call, never cached, so it reflects the screen's state at that moment.
     */
    override fun isActive(): Boolean = active()
    override fun onStart() {}
    override fun onMessage(code: String?) {}
    override fun onError(message: String?, code: String?) {}
    override fun onFinish() {}
    override fun onResult(result: String?) {
        // A null result becomes an empty string, since poll takes a non-null String.
        poll(result ?: "")
    }
    override fun onCancel() {}
    override fun onReset() {}
}
