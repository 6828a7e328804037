/*
 * Creates PanVerificationViewModel objects for Dagger. get pulls an ApiRepository from
 * otpRepositoryProvider and forwards it to newInstance, which runs the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class PanVerificationViewModel_Factory implements Factory<PanVerificationViewModel> {
    private final Provider<ApiRepository> otpRepositoryProvider;

    public PanVerificationViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public PanVerificationViewModel get() {
        // The repository is requested on each call, so every get produces a separate view model.
        return newInstance(otpRepositoryProvider.get());
    }

    public static PanVerificationViewModel_Factory create(
            Provider<ApiRepository> otpRepositoryProvider) {
        return new PanVerificationViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Lets callers that hold a repository build the view model without creating a factory.
     */
    public static PanVerificationViewModel newInstance(ApiRepository otpRepository) {
        return new PanVerificationViewModel(otpRepository);
    }
}
