/*
 * Dagger factory that creates ConfirmAadharViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmAadharViewModel_Factory implements Factory<ConfirmAadharViewModel> {
  private final Provider<ApiRepository> otpRepositoryProvider;

  public ConfirmAadharViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public ConfirmAadharViewModel get() {
    // Every call fetches a repository from the provider and builds a new view model, so no
    // instance is reused.
    return newInstance(otpRepositoryProvider.get());
  }

  public static ConfirmAadharViewModel_Factory create(
      Provider<ApiRepository> otpRepositoryProvider) {
    return new ConfirmAadharViewModel_Factory(otpRepositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository; get delegates here.
   */
  public static ConfirmAadharViewModel newInstance(ApiRepository otpRepository) {
    return new ConfirmAadharViewModel(otpRepository);
  }
}
