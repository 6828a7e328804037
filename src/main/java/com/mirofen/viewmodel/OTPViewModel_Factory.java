/*
 * Builds OTPViewModel objects for Dagger. get reads an ApiRepository from otpRepositoryProvider
 * and passes it to newInstance, which calls the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class OTPViewModel_Factory implements Factory<OTPViewModel> {
    private final Provider<ApiRepository> otpRepositoryProvider;

    public OTPViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public OTPViewModel get() {
        // The provider is consulted per call, so each get returns a new OTPViewModel.
        return newInstance(otpRepositoryProvider.get());
    }

    public static OTPViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
        return new OTPViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Builds the view model directly from a given repository, with no factory needed.
     */
    public static OTPViewModel newInstance(ApiRepository otpRepository) {
        return new OTPViewModel(otpRepository);
    }
}
