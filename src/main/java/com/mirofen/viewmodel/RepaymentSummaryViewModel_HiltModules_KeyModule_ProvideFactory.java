/*
 * Serves the constant true from KeyModule as a Dagger Factory<Boolean>; create() always returns
 * the same instance, and get() and the static provide() both resolve to KeyModule.provide().
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class RepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Repeated calls share the one lazily built holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RepaymentSummaryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final RepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
