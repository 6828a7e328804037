package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import n5.a_2;

/**
 * Hilt binding and key modules that register CkycViewModel.
 */
public final class CkycViewModel_HiltModules {
  private CkycViewModel_HiltModules() {
  }

  @a_2
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CkycViewModel viewModel);
  }

  @a_2
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
