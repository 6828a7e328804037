package com.mirofen.utils

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The routing callback of a screen that hands the router only its state request: [onResult] asks
 * for the state again when the router polls. It is active while the fragment is added or the
 * activity alive; when the router moves on to another activity, an activity host is finished.
 */
class StateRequestCallback(
    private val screen: Any,
    private val onResult: (String?) -> Unit
) : LifecycleCallback {
    override fun isActive(): Boolean = when (screen) {
        is Fragment -> screen.isAdded
        is Activity -> !screen.isDestroyed
        else -> false
    }

    override fun onStart() {
    }

    override fun onMessage(code: String?) {
    }

    override fun onError(message: String?, code: String) {
    }

    override fun onFinish() {
        (screen as? Activity)?.finish()
    }

    override fun onResult(result: String?) {
        onResult.invoke(result)
    }

    override fun onCancel() {
    }

    override fun onReset() {
    }
}
