package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a PannydropViewModel from the ApiRepository held by the injected holder.
 */
public final class PannydropViewModel_Factory implements c_2<PannydropViewModel> {
    private final a_2<ApiRepository> otpRepositoryProvider;

    public PannydropViewModel_Factory(a_2<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public PannydropViewModel get() {
        return newInstance(otpRepositoryProvider.get());
    }

    public static PannydropViewModel_Factory create(a_2<ApiRepository> otpRepositoryProvider) {
        return new PannydropViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static PannydropViewModel newInstance(ApiRepository otpRepository) {
        return new PannydropViewModel(otpRepository);
    }
}
