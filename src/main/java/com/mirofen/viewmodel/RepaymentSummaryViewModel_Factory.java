/*
 * Creates RepaymentSummaryViewModel objects for Dagger; get() takes an ApiRepository from
 * repositoryProvider and passes it through newInstance to the constructor, giving a new view model
 * on every call.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class RepaymentSummaryViewModel_Factory implements Factory<RepaymentSummaryViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public RepaymentSummaryViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepaymentSummaryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RepaymentSummaryViewModel_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    // Only wraps the provider; no repository is fetched until get() runs.
    return new RepaymentSummaryViewModel_Factory(repositoryProvider);
  }

  public static RepaymentSummaryViewModel newInstance(ApiRepository repository) {
    return new RepaymentSummaryViewModel(repository);
  }
}
