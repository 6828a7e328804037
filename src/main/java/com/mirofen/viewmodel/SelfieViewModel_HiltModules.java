/*
 * Groups two Dagger modules for SelfieViewModel, each behind a private constructor.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class SelfieViewModel_HiltModules {
  private SelfieViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodyless: takes the concrete view model and is typed to return it as the
     * androidx ViewModel base.
     */
    public abstract ViewModel binds(SelfieViewModel vm);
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
