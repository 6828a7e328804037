/*
 * Holds two Dagger modules tied to RepaymentDashboardViewModel; the outer class only groups them,
 * and its private constructor blocks outside instantiation.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class RepaymentDashboardViewModel_HiltModules {
  private RepaymentDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RepaymentDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Takes no input and always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
