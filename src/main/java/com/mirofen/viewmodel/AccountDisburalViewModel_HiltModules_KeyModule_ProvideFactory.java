/*
 * Dagger factory for the Boolean from AccountDisburalViewModel's KeyModule.provide, which always
 * yields true.
 */
package com.mirofen.viewmodel;

import dagger.internal.Factory;

public final class AccountDisburalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountDisburalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created by the JVM the first time InstanceHolder is loaded, so
    // no locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountDisburalViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AccountDisburalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDisburalViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
