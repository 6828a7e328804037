package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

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
        lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(singletonImpl, this);
    }

    /** The one lifecycle of this retained component; the runtime clears it with the component. */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
