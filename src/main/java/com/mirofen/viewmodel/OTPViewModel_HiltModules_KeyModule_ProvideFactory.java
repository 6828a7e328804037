/*
 * Turns OTPViewModel_HiltModules.KeyModule.provide into a Dagger Factory of Boolean. create always
 * hands back one shared instance held in a lazily loaded nested class.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class OTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the constant true returned by provide.
        return provide();
    }

    public static OTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return OTPViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Initialised on the first getInstance call through JVM class loading, so the shared
         * instance is made lazily and without locks.
         */
        private static final OTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static OTPViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
