/*
 * Dagger factory that creates AadharOTPViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AadharOTPViewModel_Factory implements Factory<AadharOTPViewModel> {
  private final Provider<ApiRepository> otpRepositoryProvider;

  public AadharOTPViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public AadharOTPViewModel get() {
    // Every call fetches a repository from the provider and builds a new view model; nothing is
    // cached.
    return newInstance(otpRepositoryProvider.get());
  }

  public static AadharOTPViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
    return new AadharOTPViewModel_Factory(otpRepositoryProvider);
  }

  /**
   * Direct construction path, also used by get.
   */
  public static AadharOTPViewModel newInstance(ApiRepository otpRepository) {
    return new AadharOTPViewModel(otpRepository);
  }
}
