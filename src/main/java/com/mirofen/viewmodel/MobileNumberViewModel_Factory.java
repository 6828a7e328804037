package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a MobileNumberViewModel from the ApiRepository held by the injected holder.
 */
public final class MobileNumberViewModel_Factory implements c_2<MobileNumberViewModel> {
    private final a_2<ApiRepository> otpRepositoryProvider;

    public MobileNumberViewModel_Factory(a_2<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public MobileNumberViewModel get() {
        return newInstance(otpRepositoryProvider.get());
    }

    public static MobileNumberViewModel_Factory create(
            a_2<ApiRepository> otpRepositoryProvider) {
        return new MobileNumberViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static MobileNumberViewModel newInstance(ApiRepository otpRepository) {
        return new MobileNumberViewModel(otpRepository);
    }
}
