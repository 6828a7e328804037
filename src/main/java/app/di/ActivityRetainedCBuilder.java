package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builder of the retained component that the runtime asks the singleton component for, once per
 * activity that is not being recreated.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonImpl;

    /**
     * Read only by the requirement check in build.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder throws NullPointerException here rather than at build.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    /** No binding of the retained component reads the holder, so the component does not keep it. */
    @Override
    public final ActivityRetainedComponent build() {
        // Throws IllegalStateException if the holder was never set, though it is not handed to the
        // component.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(singletonImpl);
    }
}
