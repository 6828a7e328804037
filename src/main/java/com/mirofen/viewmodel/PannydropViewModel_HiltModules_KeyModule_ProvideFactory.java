/*
 * Wraps PannydropViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean. create
 * returns the same instance each time, held in a lazily initialised nested class.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class PannydropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the always-true result of provide.
        return provide();
    }

    public static PannydropViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return PannydropViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Created on the first getInstance call through class initialisation, which the JVM
         * guards, so no locking is needed.
         */
        private static final PannydropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PannydropViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static PannydropViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
