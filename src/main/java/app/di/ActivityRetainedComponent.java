package app.di;

import provider.Provider;
import provider.ProviderWrapper;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponent self = this;

    public final SingletonComponent singletonImpl;

    public final Provider lifecycleProvider;

    /**
     * The lifecycle provider is wrapped once here, so all users of this component reach it through
     * that single wrapped provider.
     */
    public ActivityRetainedComponent(SingletonComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
        lifecycleProvider = ProviderWrapper.wrap(new ActivityRetainedLifecycleProvider());
    }
}
