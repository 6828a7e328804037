package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a PaymentSuccessViewModel from the ApiRepository held by the injected holder.
 */
public final class PaymentSuccessViewModel_Factory implements c_2<PaymentSuccessViewModel> {
    private final a_2<ApiRepository> repositoryProvider;

    public PaymentSuccessViewModel_Factory(a_2<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PaymentSuccessViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static PaymentSuccessViewModel_Factory create(
            a_2<ApiRepository> repositoryProvider) {
        return new PaymentSuccessViewModel_Factory(repositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static PaymentSuccessViewModel newInstance(ApiRepository repository) {
        return new PaymentSuccessViewModel(repository);
    }
}
