/*
 * Dagger factory that creates BankAccountsViewModel instances from a provider of ApiRepository.
 */
package com.mirofen.viewmodel;

import app.network.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountsViewModel_Factory implements Factory<BankAccountsViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public BankAccountsViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankAccountsViewModel get() {
    // The provider is queried on every call and a new view model is built each time.
    return newInstance(repositoryProvider.get());
  }

  public static BankAccountsViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new BankAccountsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository; get delegates here.
   */
  public static BankAccountsViewModel newInstance(ApiRepository repository) {
    return new BankAccountsViewModel(repository);
  }
}
