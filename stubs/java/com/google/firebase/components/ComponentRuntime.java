// Stand-in for Firebase components' ComponentRuntime (Firebase is not served): the two R8 lambda
// bodies that hand a late provider to its optional or set binding.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    public static void b(OptionalProvider optional, Provider<?> provider) {
        optional.set(provider);
    }

    public static void d(LazySet set, Provider<?> provider) {
        set.add(provider);
    }
}
