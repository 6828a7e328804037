package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new ViewModel with the current repository.
 */
public final class FinalDisbursalViewModel_Factory implements Factory<FinalDisbursalViewModel> {
  /**
   * This is a provider rather than a repository, so the lookup happens on each get() and not once
   * at construction.
   */
  private final Provider<ApiRepository> repositoryProvider;

  public FinalDisbursalViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FinalDisbursalViewModel get() {
    // No instance is kept, so two calls give two distinct ViewModels.
    return newInstance(repositoryProvider.get());
  }

  public static FinalDisbursalViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new FinalDisbursalViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a repository already in hand, without going through any
   * provider.
   */
  public static FinalDisbursalViewModel newInstance(ApiRepository repository) {
    return new FinalDisbursalViewModel(repository);
  }
}
