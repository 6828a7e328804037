// Stand-in for Firebase components' LazySet (Firebase is not served): providers of a set binding.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySet {
    final Set<Provider<?>> providers = ConcurrentHashMap.newKeySet();

    void add(Provider<?> provider) {
        providers.add(provider);
    }
}
