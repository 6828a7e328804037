/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>: create() returns one shared factory, and
 * get() boxes the constant true that the static provide() forwards.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class RepaymentDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RepaymentDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RepaymentDashboardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder defers building this single instance until InstanceHolder is first
     * touched, relying on JVM class initialization.
     */
    private static final RepaymentDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepaymentDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
