package com.mirofen.viewmodel;

import dagger.internal.Factory;

/**
 * Singleton factory supplying the key flag for LoanRejectionViewModel.
 */
public final class LoanRejectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from the key module.
    return provide();
  }

  public static LoanRejectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoanRejectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create() first reads it, and class
     * initialisation makes that thread-safe.
     */
    private static final LoanRejectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanRejectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
