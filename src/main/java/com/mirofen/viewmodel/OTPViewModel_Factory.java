package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds an OTPViewModel from the ApiRepository held by the injected holder.
 */
public final class OTPViewModel_Factory implements c_2<OTPViewModel> {
    private final a_2<ApiRepository> otpRepositoryProvider;

    public OTPViewModel_Factory(a_2<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public OTPViewModel get() {
        return newInstance(otpRepositoryProvider.get());
    }

    public static OTPViewModel_Factory create(a_2<ApiRepository> otpRepositoryProvider) {
        return new OTPViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static OTPViewModel newInstance(ApiRepository otpRepository) {
        return new OTPViewModel(otpRepository);
    }
}
