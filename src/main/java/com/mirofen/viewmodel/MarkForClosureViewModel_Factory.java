/*
 * Creates MarkForClosureViewModel instances for Dagger. get asks the stored provider for an
 * ApiRepository and forwards it to newInstance, which runs the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class MarkForClosureViewModel_Factory implements Factory<MarkForClosureViewModel> {
    private final Provider<ApiRepository> repositoryProvider;

    public MarkForClosureViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MarkForClosureViewModel get() {
        // The repository is fetched again on each call, so every get yields a fresh view model.
        return newInstance(repositoryProvider.get());
    }

    public static MarkForClosureViewModel_Factory create(
            Provider<ApiRepository> repositoryProvider) {
        return new MarkForClosureViewModel_Factory(repositoryProvider);
    }

    /**
     * Usable directly when a repository is already at hand, without any factory object.
     */
    public static MarkForClosureViewModel newInstance(ApiRepository repository) {
        return new MarkForClosureViewModel(repository);
    }
}
