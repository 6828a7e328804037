package com.mirofen.viewmodel;

import dagger.internal.Factory;

/**
 * Dagger factory for the Boolean from BankAccountsViewModel's KeyModule.provide, which is always
 * true.
 */
public final class BankAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankAccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance that the JVM creates when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankAccountsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BankAccountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAccountsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
