/*
 * Wraps KeyModule.provide(), which always returns true, as a Dagger Factory<Boolean>; create()
 * gives back the same shared instance every time.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class VideoKycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoKycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoKycViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder, per JVM class initialization.
     */
    private static final VideoKycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoKycViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
