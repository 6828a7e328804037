/*
 * Creates PermissionViewModel instances for Dagger. get pulls an ApiRepository from
 * repositoryProvider and forwards it to newInstance, which runs the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
    private final Provider<ApiRepository> repositoryProvider;

    public PermissionViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PermissionViewModel get() {
        // Because the provider is asked each time, every get returns a new view model.
        return newInstance(repositoryProvider.get());
    }

    public static PermissionViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
        return new PermissionViewModel_Factory(repositoryProvider);
    }

    /**
     * Allows building the view model from a known repository without a factory.
     */
    public static PermissionViewModel newInstance(ApiRepository repository) {
        return new PermissionViewModel(repository);
    }
}
