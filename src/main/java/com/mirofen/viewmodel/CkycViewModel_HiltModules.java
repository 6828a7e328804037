/*
 * Groups two Dagger modules for CkycViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide always returns true.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class CkycViewModel_HiltModules {
  /**
   * Private constructor: the class only holds the modules.
   */
  private CkycViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CkycViewModel viewModel);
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
