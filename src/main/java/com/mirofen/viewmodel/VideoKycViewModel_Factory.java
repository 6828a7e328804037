/*
 * Creates VideoKycViewModel objects for Dagger; each get() call takes an ApiRepository from the
 * stored provider and runs the constructor through newInstance.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class VideoKycViewModel_Factory implements Factory<VideoKycViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public VideoKycViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoKycViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoKycViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new VideoKycViewModel_Factory(repositoryProvider);
  }

  public static VideoKycViewModel newInstance(ApiRepository repository) {
    // Static, so a caller that already holds a repository can construct the view model without
    // going through a factory.
    return new VideoKycViewModel(repository);
  }
}
