/*
 * Groups two Dagger modules for TechnicalIssueViewModel; the private constructors on the outer
 * class and KeyModule block outside instantiation.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class TechnicalIssueViewModel_HiltModules {
  private TechnicalIssueViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bodyless method typed to return the concrete view model as the androidx ViewModel base.
     */
    public abstract ViewModel binds(TechnicalIssueViewModel vm);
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
