package com.mirofen.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the values that are not null; a null value (nothing posted, or a cleared one) is skipped. */
fun <T> LiveData<T>.safeObserve(owner: LifecycleOwner, onChanged: (T & Any) -> Unit) {
    // Null values stop here, so onChanged only ever gets a non-null T & Any.
    observe(owner) { value -> if (value != null) onChanged(value) }
}
