/*
 * Produces SelfieViewModel objects for Dagger; get() fetches an ApiRepository from
 * otpRepositoryProvider and passes it through newInstance, which calls the constructor again on
 * each call.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class SelfieViewModel_Factory implements Factory<SelfieViewModel> {
  private final Provider<ApiRepository> otpRepositoryProvider;

  public SelfieViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public SelfieViewModel get() {
    return newInstance(otpRepositoryProvider.get());
  }

  public static SelfieViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
    return new SelfieViewModel_Factory(otpRepositoryProvider);
  }

  public static SelfieViewModel newInstance(ApiRepository otpRepository) {
    // Static, so a caller that already holds a repository can build the view model without a
    // factory instance.
    return new SelfieViewModel(otpRepository);
  }
}
