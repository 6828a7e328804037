package app.di;

import component.GeneratedComponentBase;
import context.ContextHolder;
import provider.Provider;
import provider.ProviderWrapper;
import scope.ComponentLifecycle;

/**
 * Root component that holds the application context holder and the builder providers for every
 * child component type.
 */
public final class SingletonComponent implements SingletonBase, ComponentLifecycle,
        dagger.hilt.android.internal.managers.d_2, GeneratedComponentBase {
    public final SingletonComponent self = this;

    public final ContextHolder appContextHolder;

    public final Provider serviceComponentBuilderProvider;

    public final Provider broadcastReceiverComponentBuilderProvider;

    public final Provider viewModelComponentBuilderProvider;

    public final Provider activityRetainedComponentBuilderProvider;

    public final Provider activityComponentBuilderProvider;

    public final Provider fragmentComponentBuilderProvider;

    /**
     * Each provider is a SwitchingProvider on this component with its own id. The ids 0 to 5 are
     * each used once, and two providers sharing an id would build the same child component. The
     * second argument is 0 for all six.
     */
    public SingletonComponent(ContextHolder appContextHolder) {
        this.appContextHolder = appContextHolder;
        // The context holder is assigned first, so it is set before any switching provider can
        // refer back to this component.
        serviceComponentBuilderProvider = ProviderWrapper.wrap(new SwitchingProvider(this, 3, 0));
        broadcastReceiverComponentBuilderProvider = ProviderWrapper.wrap(new SwitchingProvider(this, 2, 0));
        viewModelComponentBuilderProvider = ProviderWrapper.wrap(new SwitchingProvider(this, 1, 0));
        activityRetainedComponentBuilderProvider = ProviderWrapper.wrap(new SwitchingProvider(this, 5, 0));
        activityComponentBuilderProvider = ProviderWrapper.wrap(new SwitchingProvider(this, 4, 0));
        fragmentComponentBuilderProvider = ProviderWrapper.wrap(new SwitchingProvider(this, 0, 0));
    }
}
