/*
 * Builds ProfileViewModel instances for Dagger. get reads an ApiRepository from repositoryProvider
 * and hands it to newInstance, which runs the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
    private final Provider<ApiRepository> repositoryProvider;

    public ProfileViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProfileViewModel get() {
        // Each call queries the provider again and yields a new view model.
        return newInstance(repositoryProvider.get());
    }

    public static ProfileViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
        return new ProfileViewModel_Factory(repositoryProvider);
    }

    /**
     * Lets a caller with a repository build the view model without any factory.
     */
    public static ProfileViewModel newInstance(ApiRepository repository) {
        return new ProfileViewModel(repository);
    }
}
