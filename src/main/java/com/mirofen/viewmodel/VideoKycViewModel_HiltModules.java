/*
 * Groups two Dagger modules for VideoKycViewModel behind private constructors.
 */
package com.mirofen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;

public final class VideoKycViewModel_HiltModules {
  private VideoKycViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; takes the concrete view model and is typed to return it as the
     * androidx ViewModel base.
     */
    public abstract ViewModel binds(VideoKycViewModel vm);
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
