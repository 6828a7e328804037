/*
 * Supplies PersonalDetailsViewModel objects to Dagger. get obtains an ApiRepository from
 * otpRepositoryProvider and passes it to newInstance, which calls the view model constructor.
 */
package com.mirofen.viewmodel;

import javax.inject.Provider;

import app.network.ApiRepository;

import dagger.internal.Factory;

public final class PersonalDetailsViewModel_Factory implements Factory<PersonalDetailsViewModel> {
    private final Provider<ApiRepository> otpRepositoryProvider;

    public PersonalDetailsViewModel_Factory(Provider<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public PersonalDetailsViewModel get() {
        // The repository is fetched per call, so each get returns a separate
        // PersonalDetailsViewModel.
        return newInstance(otpRepositoryProvider.get());
    }

    public static PersonalDetailsViewModel_Factory create(
            Provider<ApiRepository> otpRepositoryProvider) {
        return new PersonalDetailsViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Static builder for callers that already hold a repository and do not need a factory.
     */
    public static PersonalDetailsViewModel newInstance(ApiRepository otpRepository) {
        return new PersonalDetailsViewModel(otpRepository);
    }
}
