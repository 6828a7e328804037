/*
 * Groups two Dagger modules for SplashViewModel; the outer class has no members besides its
 * private constructor and the two modules.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
