/*
 * Builds a new SplashViewModel on each get() call by fetching an ApiRepository from the stored
 * provider and passing it to newInstance, which runs the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    // Kept as a provider rather than a repository, so the lookup waits until get().
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new SplashViewModel_Factory(repositoryProvider);
  }

  public static SplashViewModel newInstance(ApiRepository repository) {
    return new SplashViewModel(repository);
  }
}
