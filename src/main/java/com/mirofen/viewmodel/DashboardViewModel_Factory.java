package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new ViewModel with the current repository.
 */
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * This is a provider rather than a repository, so the lookup happens on each get() and not once
   * at construction.
   */
  private final Provider<ApiRepository> repositoryProvider;

  public DashboardViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // No instance is kept, so two calls give two distinct ViewModels.
    return newInstance(repositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new DashboardViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a repository already in hand, without going through any
   * provider.
   */
  public static DashboardViewModel newInstance(ApiRepository repository) {
    return new DashboardViewModel(repository);
  }
}
