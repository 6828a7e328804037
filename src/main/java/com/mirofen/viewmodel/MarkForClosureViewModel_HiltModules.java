package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import n5.a_2;

/**
 * Non-instantiable container for the two nested binding classes.
 */
public final class MarkForClosureViewModel_HiltModules {
    private MarkForClosureViewModel_HiltModules() {
    }

    @a_2
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Exposes MarkForClosureViewModel as a ViewModel so it can be looked up by that base type.
         */
        public abstract ViewModel binds(MarkForClosureViewModel vm);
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
