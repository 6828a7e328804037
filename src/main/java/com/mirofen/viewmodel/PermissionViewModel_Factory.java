package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a PermissionViewModel from the ApiRepository held by the injected holder.
 */
public final class PermissionViewModel_Factory implements c_2<PermissionViewModel> {
    private final a_2<ApiRepository> repositoryProvider;

    public PermissionViewModel_Factory(a_2<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PermissionViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static PermissionViewModel_Factory create(a_2<ApiRepository> repositoryProvider) {
        return new PermissionViewModel_Factory(repositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static PermissionViewModel newInstance(ApiRepository repository) {
        return new PermissionViewModel(repository);
    }
}
