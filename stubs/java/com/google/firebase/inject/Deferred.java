// Stand-in for com.google.firebase.inject.Deferred (Firebase is not served), from its callers in CallbackDispatcher.kt.
package com.google.firebase.inject;

/** A dependency that may become available later. */
public interface Deferred<T> {
    /** Called with the provider once the dependency is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
