/*
 * Builds PaymentSuccessViewModel objects for Dagger. get asks repositoryProvider for an
 * ApiRepository and passes it to newInstance, which invokes the constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class PaymentSuccessViewModel_Factory implements Factory<PaymentSuccessViewModel> {
    private final Provider<ApiRepository> repositoryProvider;

    public PaymentSuccessViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PaymentSuccessViewModel get() {
        // The provider is queried on every call, so repeated gets yield different view model
        // objects.
        return newInstance(repositoryProvider.get());
    }

    public static PaymentSuccessViewModel_Factory create(
            Provider<ApiRepository> repositoryProvider) {
        return new PaymentSuccessViewModel_Factory(repositoryProvider);
    }

    /**
     * Builds the view model directly when a repository is already available, with no factory
     * involved.
     */
    public static PaymentSuccessViewModel newInstance(ApiRepository repository) {
        return new PaymentSuccessViewModel(repository);
    }
}
