/*
 * Turns TechnicalIssueViewModel_HiltModules.KeyModule.provide() into a Dagger Factory<Boolean>;
 * the shared instance from create() answers get() with the constant true, boxed.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class TechnicalIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TechnicalIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // A stateless forward, so get() and this static method return the same value.
    return TechnicalIssueViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final TechnicalIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechnicalIssueViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
