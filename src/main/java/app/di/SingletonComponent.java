package app.di;

import com.mirofen.MiroFenApp;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root component that holds the application context module and the singleton providers of the
 * network layer, and builds the retained component for each activity.
 */
public final class SingletonComponent implements SingletonBase, FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
    public final SingletonComponent self = this;

    public final ApplicationContextModule appContextHolder;

    public final Provider okHttpClientProvider;

    public final Provider retrofitProvider;

    public final Provider loanApiProvider;

    public final Provider appVersionApiProvider;

    public final Provider interceptorProvider;

    public final Provider apiRepositoryProvider;

    /**
     * Each provider is a SwitchingProvider on this component with its own id, held once for the
     * component's life. The ids 0 to 5 are each used once. The last argument, 0, is the singleton
     * kind of the switching provider.
     */
    public SingletonComponent(ApplicationContextModule appContextHolder) {
        this.appContextHolder = appContextHolder;
        // The context holder is assigned first, so it is set before any switching provider can
        // refer back to this component.
        okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        loanApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        appVersionApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        interceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        apiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
    }

    @Override
    public final void injectMiroFenApp(MiroFenApp app) {
    }

    /** No module adds to the flag set, so the fragment getContext fix stays on. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }
}
