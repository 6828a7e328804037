/*
 * Dagger factory that creates CkycViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CkycViewModel_Factory implements Factory<CkycViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public CkycViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CkycViewModel get() {
    // The provider is asked on every call and a new view model is built each time.
    return newInstance(repositoryProvider.get());
  }

  public static CkycViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new CkycViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository; get delegates here.
   */
  public static CkycViewModel newInstance(ApiRepository repository) {
    return new CkycViewModel(repository);
  }
}
