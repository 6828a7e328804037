/*
 * Supplies TechnicalIssueViewModel objects to Dagger: get() draws an ApiRepository from
 * repositoryProvider and hands it to newInstance, so every call constructs a separate view model.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class TechnicalIssueViewModel_Factory implements Factory<TechnicalIssueViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public TechnicalIssueViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TechnicalIssueViewModel get() {
    // If the provider's get() throws, no view model is built and the exception reaches the caller.
    return newInstance(repositoryProvider.get());
  }

  public static TechnicalIssueViewModel_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    return new TechnicalIssueViewModel_Factory(repositoryProvider);
  }

  public static TechnicalIssueViewModel newInstance(ApiRepository repository) {
    return new TechnicalIssueViewModel(repository);
  }
}
