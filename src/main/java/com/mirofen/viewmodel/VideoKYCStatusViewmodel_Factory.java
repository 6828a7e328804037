/*
 * Builds VideoKYCStatusViewmodel objects for Dagger; get() requests an ApiRepository from
 * repositoryProvider and passes it via newInstance to the constructor, producing a new view model
 * on every call.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class VideoKYCStatusViewmodel_Factory implements Factory<VideoKYCStatusViewmodel> {
  private final Provider<ApiRepository> repositoryProvider;

  public VideoKYCStatusViewmodel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoKYCStatusViewmodel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoKYCStatusViewmodel_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    // The provider is stored as given; nothing is fetched until get().
    return new VideoKYCStatusViewmodel_Factory(repositoryProvider);
  }

  public static VideoKYCStatusViewmodel newInstance(ApiRepository repository) {
    return new VideoKYCStatusViewmodel(repository);
  }
}
