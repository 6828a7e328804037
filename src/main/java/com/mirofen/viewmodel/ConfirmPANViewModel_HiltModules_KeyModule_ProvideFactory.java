package com.mirofen.viewmodel;

import dagger.internal.Factory;

/**
 * Singleton factory supplying the key flag for ConfirmPANViewModel.
 */
public final class ConfirmPANViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from the key module.
    return provide();
  }

  public static ConfirmPANViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmPANViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create() first reads it, and class
     * initialisation makes that thread-safe.
     */
    private static final ConfirmPANViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPANViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
