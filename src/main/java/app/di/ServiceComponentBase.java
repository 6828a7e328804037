package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for the view-model component, joining the view-model map entry point with the generated
 * component marker.
 */
public abstract class ServiceComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent,
        GeneratedComponent {
}
