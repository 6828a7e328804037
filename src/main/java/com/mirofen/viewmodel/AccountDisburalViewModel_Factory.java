/*
 * Dagger factory that creates AccountDisburalViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDisburalViewModel_Factory implements Factory<AccountDisburalViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public AccountDisburalViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountDisburalViewModel get() {
    // Each call asks the provider for a repository and builds a new view model, so instances are
    // never reused.
    return newInstance(repositoryProvider.get());
  }

  public static AccountDisburalViewModel_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    return new AccountDisburalViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository; get delegates here.
   */
  public static AccountDisburalViewModel newInstance(ApiRepository repository) {
    return new AccountDisburalViewModel(repository);
  }
}
