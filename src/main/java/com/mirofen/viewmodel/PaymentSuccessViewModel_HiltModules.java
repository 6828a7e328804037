/*
 * Bundles two Dagger modules for PaymentSuccessViewModel. BindsModule declares it as a ViewModel,
 * and KeyModule returns a constant true.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class PaymentSuccessViewModel_HiltModules {
    /**
     * A private constructor prevents instances; the class only holds the nested modules.
     */
    private PaymentSuccessViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PaymentSuccessViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
