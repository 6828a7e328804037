package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

/**
 * Hilt binding and key modules that register DigilockerStatusViewmodel.
 */
public final class DigilockerStatusViewmodel_HiltModules {
  /**
   * Holder of the nested modules only; it is never instantiated.
   */
  private DigilockerStatusViewmodel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Private, because this module is used only through its abstract binding.
     */
    private BindsModule() {
    }

    public abstract ViewModel binds(DigilockerStatusViewmodel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true; there is no input and no other outcome.
     */
    public static boolean provide() {
      return true;
    }
  }
}
