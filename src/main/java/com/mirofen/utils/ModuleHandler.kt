/*
 * Wraps a LifecycleCallback so that it stops forwarding once its lifecycle is destroyed. The
 * wrapper registers itself as an observer when created. onDestroy sets a flag, unregisters and
 * drops the delegate, so the delegate is no longer referenced.
 */
package com.mirofen.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ModuleHandler {
    class LifecycleAwareCallback(
        private var delegate: LifecycleCallback?,
        private val lifecycle: Lifecycle
    ) : LifecycleCallback, DefaultLifecycleObserver {

        /**
         * Volatile so that calls arriving on other threads see the destroy at once.
         */
        @Volatile private var destroyed = false

        init {
            lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            destroyed = true
            lifecycle.removeObserver(this)
            delegate = null
            super.onDestroy(owner)
        }

        override fun onStart() { if (!destroyed) delegate?.onStart() }
        override fun onResult(token: String) { if (!destroyed) delegate?.onResult(token) }
        override fun onCancel() { if (!destroyed) delegate?.onCancel() }
        override fun onError(message: String?, stepName: String) { if (!destroyed) delegate?.onError(message, stepName) }
        override fun onFinish() { if (!destroyed) delegate?.onFinish() }
        override fun onMessage(message: String?) { if (!destroyed) delegate?.onMessage(message) }
        override fun onReset() { if (!destroyed) delegate?.onReset() }
        /**
         * False after destroy, with no delegate, or when the delegate reports inactive.
         */
        override fun isActive(): Boolean = !destroyed && (delegate)?.isActive() == true
    }

}
