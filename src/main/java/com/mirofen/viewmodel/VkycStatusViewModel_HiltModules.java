/*
 * Groups two Dagger modules for VkycStatusViewModel; the outer class and both nested classes have
 * private constructors and only static or abstract members.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class VkycStatusViewModel_HiltModules {
  private VkycStatusViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VkycStatusViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true.
      return true;
    }
  }
}
