/*
 * Groups two Dagger modules for AadharInitiateViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide always returns true.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class AadharInitiateViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the modules.
   */
  private AadharInitiateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AadharInitiateViewModel viewModel);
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
