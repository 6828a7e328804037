package com.mirofen.viewmodel;

import dagger.internal.Factory;

/**
 * Dagger factory for the Boolean from ConfirmAadharViewModel's KeyModule.provide, which always
 * yields true.
 */
public final class ConfirmAadharViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmAadharViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created by the JVM the first time InstanceHolder is loaded, so
    // no locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmAadharViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ConfirmAadharViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmAadharViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
