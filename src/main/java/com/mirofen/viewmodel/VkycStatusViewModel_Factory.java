/*
 * Makes VkycStatusViewModel objects for Dagger; get() fetches an ApiRepository from
 * repositoryProvider and passes it to newInstance, which calls the constructor, so no view model
 * is reused.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class VkycStatusViewModel_Factory implements Factory<VkycStatusViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public VkycStatusViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VkycStatusViewModel get() {
    // Whether view models share a repository depends on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static VkycStatusViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new VkycStatusViewModel_Factory(repositoryProvider);
  }

  public static VkycStatusViewModel newInstance(ApiRepository repository) {
    return new VkycStatusViewModel(repository);
  }
}
