/*
 * Produces WelcomeViewModel objects for Dagger; get() takes an ApiRepository from
 * otpRepositoryProvider and hands it to newInstance, which constructs a new view model each time.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<ApiRepository> otpRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
    // The provider is stored unchanged; no repository is fetched until get() runs.
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return newInstance(otpRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
    return new WelcomeViewModel_Factory(otpRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(ApiRepository otpRepository) {
    return new WelcomeViewModel(otpRepository);
  }
}
