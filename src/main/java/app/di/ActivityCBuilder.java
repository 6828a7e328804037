package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity component that the runtime asks the retained component for, once per
 * activity instance.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponent singletonImpl;

    public final ActivityRetainedComponent activityRetainedImpl;

    /**
     * Set only to satisfy the requirement check in build.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final ActivityCBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here, not at build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    /** No binding of the activity component reads the activity, so the component does not keep it. */
    @Override
    public final ViewModelMapComponent build() {
        // Throws IllegalStateException if activity was never set, even though the component is
        // built without it.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ViewModelMapComponent(singletonImpl, activityRetainedImpl);
    }
}
