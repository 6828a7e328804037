package com.mirofen.viewmodel;

import dagger.internal.Factory;

/**
 * Dagger factory for the Boolean from BankListViewModel's KeyModule.provide, which is always true.
 */
public final class BankListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance that the JVM creates when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BankListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
