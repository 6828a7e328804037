package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import n5.a_2;

/**
 * Non-instantiable container for the two nested binding classes.
 */
public final class PanVerificationViewModel_HiltModules {
    private PanVerificationViewModel_HiltModules() {
    }

    @a_2
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Exposes PanVerificationViewModel as a ViewModel so it can be looked up by that base
         * type.
         */
        public abstract ViewModel binds(PanVerificationViewModel vm);
    }

    @a_2
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true; its presence, not its value, registers the key.
         */
        public static boolean provide() {
            return true;
        }
    }
}
