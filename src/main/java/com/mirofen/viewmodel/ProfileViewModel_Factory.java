package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a ProfileViewModel from the ApiRepository held by the injected holder.
 */
public final class ProfileViewModel_Factory implements c_2<ProfileViewModel> {
    private final a_2<ApiRepository> repositoryProvider;

    public ProfileViewModel_Factory(a_2<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProfileViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static ProfileViewModel_Factory create(a_2<ApiRepository> repositoryProvider) {
        return new ProfileViewModel_Factory(repositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static ProfileViewModel newInstance(ApiRepository repository) {
        return new ProfileViewModel(repository);
    }
}
