/*
 * Dagger factory for the Boolean from KeyModule.provide, always true here.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class AadharInitiateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AadharInitiateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which the JVM creates when InstanceHolder is first
    // loaded, so no locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AadharInitiateViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AadharInitiateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AadharInitiateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
