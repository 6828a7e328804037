/*
 * Dagger factory that builds AadharInitiateViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AadharInitiateViewModel_Factory implements Factory<AadharInitiateViewModel> {
  private final Provider<ApiRepository> otpRepositoryProvider;

  public AadharInitiateViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public AadharInitiateViewModel get() {
    // The provider is asked again on each call and a new view model is built, so get caches
    // nothing.
    return newInstance(otpRepositoryProvider.get());
  }

  public static AadharInitiateViewModel_Factory create(
      Provider<ApiRepository> otpRepositoryProvider) {
    return new AadharInitiateViewModel_Factory(otpRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository; get uses it too.
   */
  public static AadharInitiateViewModel newInstance(ApiRepository otpRepository) {
    return new AadharInitiateViewModel(otpRepository);
  }
}
