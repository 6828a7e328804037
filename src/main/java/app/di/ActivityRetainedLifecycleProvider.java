package app.di;

import lifecycle.ComponentLifecycleImpl;
import provider.Provider;

/**
 * Provider that returns a new lifecycle object on every get; any sharing comes from the wrapper
 * around it.
 */
public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new ComponentLifecycleImpl();
    }
}
