package com.mirofen.viewmodel;

import dagger.internal.Factory;

/**
 * Dagger factory for the Boolean from CkycViewModel's KeyModule.provide, which is always true.
 */
public final class CkycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CkycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance that the JVM creates when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CkycViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CkycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CkycViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
