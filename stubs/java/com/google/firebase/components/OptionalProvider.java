// Stand-in for Firebase components' OptionalProvider (Firebase is not served): a provider set later.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class OptionalProvider {
    volatile Provider<?> delegate;

    void set(Provider<?> provider) {
        delegate = provider;
    }
}
