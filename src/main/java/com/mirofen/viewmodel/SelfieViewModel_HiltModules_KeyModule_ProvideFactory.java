/*
 * Adapts KeyModule's constant true to a Dagger Factory<Boolean>, reached through the single
 * instance that create() returns.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class SelfieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfieViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, per JVM class-initialization rules, and never
     * replaced.
     */
    private static final SelfieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfieViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
