/*
 * Produces PannydropViewModel instances for Dagger. get fetches an ApiRepository from
 * otpRepositoryProvider and hands it to newInstance, which calls the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class PannydropViewModel_Factory implements Factory<PannydropViewModel> {
    private final Provider<ApiRepository> otpRepositoryProvider;

    public PannydropViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public PannydropViewModel get() {
        // Each call asks the provider again and returns a new view model.
        return newInstance(otpRepositoryProvider.get());
    }

    public static PannydropViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
        return new PannydropViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Static path for building the view model straight from an existing repository.
     */
    public static PannydropViewModel newInstance(ApiRepository otpRepository) {
        return new PannydropViewModel(otpRepository);
    }
}
