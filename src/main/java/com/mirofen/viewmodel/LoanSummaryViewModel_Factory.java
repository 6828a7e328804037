/*
 * Builds LoanSummaryViewModel objects for Dagger. get pulls an ApiRepository from the held
 * provider and passes it to newInstance, which calls the view model constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class LoanSummaryViewModel_Factory implements Factory<LoanSummaryViewModel> {
    private final Provider<ApiRepository> otpRepositoryProvider;

    public LoanSummaryViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public LoanSummaryViewModel get() {
        // The provider is queried on every call, so each get returns a new view model.
        return newInstance(otpRepositoryProvider.get());
    }

    public static LoanSummaryViewModel_Factory create(Provider<ApiRepository> otpRepositoryProvider) {
        return new LoanSummaryViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Lets a caller that already holds a repository build the view model without a factory.
     */
    public static LoanSummaryViewModel newInstance(ApiRepository otpRepository) {
        return new LoanSummaryViewModel(otpRepository);
    }
}
