/*
 * Dagger factory for the Boolean from AadharOTPViewModel's KeyModule.provide, which is always
 * true.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class AadharOTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AadharOTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance created when InstanceHolder is first loaded by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AadharOTPViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AadharOTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AadharOTPViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
