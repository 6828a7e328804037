/*
 * Groups two Dagger modules for VideoKYCStatusViewmodel; neither the outer class nor KeyModule can
 * be instantiated from outside.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class VideoKYCStatusViewmodel_HiltModules {
  private VideoKYCStatusViewmodel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VideoKYCStatusViewmodel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // A constant result with no inputs.
      return true;
    }
  }
}
