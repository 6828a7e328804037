package com.mirofen.utils

import androidx.fragment.app.FragmentActivity
import app.network.ApiResult
import io.sentry.internal.debugmeta.c_2

/**
 * Routes a screen's state result through CustomerStateRouter when the screen has only its state
 * request to hand over: [onPoll] asks for the state again when the router polls.
 */
object ResultHandler {

    fun handleResult(
        result: ApiResult<*>,
        messageTitle: String?,
        loadingDialog: c_2?,
        activity: FragmentActivity,
        onPoll: () -> Unit,
        delayMillis: Long
    ) {
        CustomerStateRouter.handleResultForActivity(
            result,
            messageTitle,
            loadingDialog,
            activity,
            PollCallback(activity, onPoll),
            delayMillis
        )
    }

    /** Active while the activity lives; closes it when the router opens the next screen. */
    private class PollCallback(
        private val activity: FragmentActivity,
        private val onPoll: () -> Unit
    ) : LifecycleCallback {
        override fun isActive(): Boolean = !activity.isDestroyed

        override fun onStart() {
        }

        override fun onMessage(code: String?) {
        }

        override fun onError(message: String?, code: String) {
        }

        override fun onFinish() {
            activity.finish()
        }

        override fun onResult(result: String?) {
            onPoll()
        }

        override fun onCancel() {
        }

        override fun onReset() {
        }
    }
}
