package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a PersonalDetailsViewModel from the ApiRepository held by the injected holder.
 */
public final class PersonalDetailsViewModel_Factory implements c_2<PersonalDetailsViewModel> {
    private final a_2<ApiRepository> otpRepositoryProvider;

    public PersonalDetailsViewModel_Factory(a_2<ApiRepository> otpRepositoryProvider) {
        this.otpRepositoryProvider = otpRepositoryProvider;
    }

    @Override
    public PersonalDetailsViewModel get() {
        return newInstance(otpRepositoryProvider.get());
    }

    public static PersonalDetailsViewModel_Factory create(
            a_2<ApiRepository> otpRepositoryProvider) {
        return new PersonalDetailsViewModel_Factory(otpRepositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static PersonalDetailsViewModel newInstance(ApiRepository otpRepository) {
        return new PersonalDetailsViewModel(otpRepository);
    }
}
