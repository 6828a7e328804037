/*
 * Supplies MobileNumberViewModel instances to Dagger. get obtains an ApiRepository from
 * otpRepositoryProvider and hands it to newInstance, which invokes the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class MobileNumberViewModel_Factory implements Factory<MobileNumberViewModel> {
    private final Provider<ApiRepository> otpRepositoryProvider;

    public MobileNumberViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public MobileNumberViewModel get() {
        // Because the provider is asked each time, repeated calls return distinct view model
        // objects.
        return newInstance(otpRepositoryProvider.get());
    }

    public static MobileNumberViewModel_Factory create(
            Provider<ApiRepository> otpRepositoryProvider) {
        return new MobileNumberViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Static builder for callers that already have a repository and need no factory.
     */
    public static MobileNumberViewModel newInstance(ApiRepository otpRepository) {
        return new MobileNumberViewModel(otpRepository);
    }
}
