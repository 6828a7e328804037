package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new ViewModel with the current repository.
 */
public final class LoanStatementDetailsViewModel_Factory implements Factory<LoanStatementDetailsViewModel> {
  /**
   * This is a provider rather than a repository, so the lookup happens on each get() and not once
   * at construction.
   */
  private final Provider<ApiRepository> repositoryProvider;

  public LoanStatementDetailsViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanStatementDetailsViewModel get() {
    // No instance is kept, so two calls give two distinct ViewModels.
    return newInstance(repositoryProvider.get());
  }

  public static LoanStatementDetailsViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new LoanStatementDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a repository already in hand, without going through any
   * provider.
   */
  public static LoanStatementDetailsViewModel newInstance(ApiRepository repository) {
    return new LoanStatementDetailsViewModel(repository);
  }
}
