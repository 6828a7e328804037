package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a LoanSummaryViewModel from the ApiRepository held by the injected holder.
 */
public final class LoanSummaryViewModel_Factory implements c_2<LoanSummaryViewModel> {
    private final a_2<ApiRepository> otpRepositoryProvider;

    public LoanSummaryViewModel_Factory(a_2<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public LoanSummaryViewModel get() {
        return newInstance(otpRepositoryProvider.get());
    }

    public static LoanSummaryViewModel_Factory create(a_2<ApiRepository> otpRepositoryProvider) {
        return new LoanSummaryViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static LoanSummaryViewModel newInstance(ApiRepository otpRepository) {
        return new LoanSummaryViewModel(otpRepository);
    }
}
