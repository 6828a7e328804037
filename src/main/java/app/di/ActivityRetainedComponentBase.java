package app.di;

import component.GeneratedComponentBase;
import retained.ComponentAccessorQ;

/**
 * Base for the retained component, joining its accessor with the Hilt manager contracts.
 */
public abstract class ActivityRetainedComponentBase implements ComponentAccessorQ,
        dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, GeneratedComponentBase {
}
