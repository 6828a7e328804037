/*
 * Dagger factory that creates BankListViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListViewModel_Factory implements Factory<BankListViewModel> {
  private final Provider<ApiRepository> otpRepositoryProvider;

  public BankListViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public BankListViewModel get() {
    // Each call asks the provider for a repository and returns a new view model; none is cached.
    return newInstance(otpRepositoryProvider.get());
  }

  public static BankListViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
    return new BankListViewModel_Factory(otpRepositoryProvider);
  }

  /**
   * Direct construction from a repository; get delegates here.
   */
  public static BankListViewModel newInstance(ApiRepository otpRepository) {
    return new BankListViewModel(otpRepository);
  }
}
