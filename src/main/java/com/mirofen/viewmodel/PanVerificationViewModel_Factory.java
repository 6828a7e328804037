package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a PanVerificationViewModel from the ApiRepository held by the injected holder.
 */
public final class PanVerificationViewModel_Factory implements c_2<PanVerificationViewModel> {
    private final a_2<ApiRepository> otpRepositoryProvider;

    public PanVerificationViewModel_Factory(a_2<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public PanVerificationViewModel get() {
        return newInstance(otpRepositoryProvider.get());
    }

    public static PanVerificationViewModel_Factory create(
            a_2<ApiRepository> otpRepositoryProvider) {
        return new PanVerificationViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static PanVerificationViewModel newInstance(ApiRepository otpRepository) {
        return new PanVerificationViewModel(otpRepository);
    }
}
