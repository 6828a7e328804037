/*
 * Groups two Dagger modules for BankAccountsViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide always returns true.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class BankAccountsViewModel_HiltModules {
  /**
   * Private constructor: the class only holds the modules.
   */
  private BankAccountsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BankAccountsViewModel viewModel);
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
