/*
 * Presents KeyModule's constant true for VideoKYCStatusViewmodel as a Dagger Factory<Boolean>,
 * with create() returning a single instance held by InstanceHolder.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class VideoKYCStatusViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean on each call.
    return provide();
  }

  public static VideoKYCStatusViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoKYCStatusViewmodel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final VideoKYCStatusViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoKYCStatusViewmodel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
