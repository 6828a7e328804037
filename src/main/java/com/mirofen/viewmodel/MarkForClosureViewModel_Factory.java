package com.mirofen.viewmodel;

import A5.a_2;

import app.network.ApiRepository;

import w5.c_2;

/**
 * Builds a MarkForClosureViewModel from the ApiRepository held by the injected holder.
 */
public final class MarkForClosureViewModel_Factory implements c_2<MarkForClosureViewModel> {
    private final a_2<ApiRepository> repositoryProvider;

    public MarkForClosureViewModel_Factory(a_2<ApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MarkForClosureViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static MarkForClosureViewModel_Factory create(
            a_2<ApiRepository> repositoryProvider) {
        return new MarkForClosureViewModel_Factory(repositoryProvider);
    }

    /**
     * Direct constructor path, usable without any holder.
     */
    public static MarkForClosureViewModel newInstance(ApiRepository repository) {
        return new MarkForClosureViewModel(repository);
    }
}
