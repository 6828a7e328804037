/*
 * Builds RepaymentDashboardViewModel objects for Dagger: get() pulls an ApiRepository from the
 * stored provider and passes it to newInstance, which calls the constructor, so each call yields a
 * new view model.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class RepaymentDashboardViewModel_Factory implements Factory<RepaymentDashboardViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public RepaymentDashboardViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepaymentDashboardViewModel get() {
    // The repository is requested on each call and not cached here, so whether view models share
    // one is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static RepaymentDashboardViewModel_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    return new RepaymentDashboardViewModel_Factory(repositoryProvider);
  }

  public static RepaymentDashboardViewModel newInstance(ApiRepository repository) {
    return new RepaymentDashboardViewModel(repository);
  }
}
