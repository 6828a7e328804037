package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the fragment component that the runtime asks the activity component for, once per
 * fragment instance.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponent singletonImpl;

    public final ActivityRetainedComponent activityRetainedImpl;

    public final ViewModelMapComponent activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl,
            ViewModelMapComponent activityCImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment throws NullPointerException here rather than at build.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /** No binding of the fragment component reads the fragment, so the component does not keep it. */
    @Override
    public final FragmentComponentImpl build() {
        // Throws IllegalStateException if fragment was never set, though the component does not
        // receive it.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // Only the activity component is passed on; the singleton and retained components kept
        // here are not used by build.
        return new FragmentComponentImpl(activityCImpl);
    }
}
