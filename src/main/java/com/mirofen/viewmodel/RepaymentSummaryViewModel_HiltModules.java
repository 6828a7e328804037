/*
 * Groups two Dagger modules for RepaymentSummaryViewModel; private constructors on the outer class
 * and on both nested classes keep them from being instantiated elsewhere.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class RepaymentSummaryViewModel_HiltModules {
  private RepaymentSummaryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RepaymentSummaryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
