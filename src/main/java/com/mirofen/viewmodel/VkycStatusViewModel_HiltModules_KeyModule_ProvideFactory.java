/*
 * Exposes the constant true from VkycStatusViewModel's KeyModule as a Dagger Factory<Boolean>;
 * create() always returns the single InstanceHolder instance.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class VkycStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from the static provide() on every call.
    return provide();
  }

  public static VkycStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VkycStatusViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final VkycStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VkycStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
