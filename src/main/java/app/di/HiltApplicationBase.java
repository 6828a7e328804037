package app.di;

import android.app.Application;
import android.os.SystemClock;

import com.mirofen.MiroFenApp;
import component.GeneratedComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;
import app.ui.CameraWrapper;

// Application base that holds the component manager and records the application start timing
public abstract class HiltApplicationBase extends Application implements GeneratedComponent {
    /**
     * Guards the injection branch so it runs at most once even if onCreate is called again.
     */
    public boolean injected = false;

    /**
     * The manager is created with the field, so generatedComponent works before onCreate runs.
     */
    public final ApplicationComponentManager componentManager
            = new ApplicationComponentManager(new CameraWrapper(16, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The start time is read before any other work so the recorded application span begins as
        // early as possible.
        AppStartMetrics metricsInstance = AppStartMetrics.m0;
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics sentryPerf = AppStartMetrics.getInstance();
        TimeSpan applicationSpan = sentryPerf.b0;
        // Only records the start when none was recorded yet
        if (applicationSpan.Z == 0L) {
            applicationSpan.d(uptimeMillis);
            sentryPerf.g(this);
        }
        if (!injected) {
            injected = true;
            // Fetching the component here creates the singleton graph before super.onCreate runs.
            SingletonBase singleton = (SingletonBase) componentManager.generatedComponent();
            MiroFenApp app = (MiroFenApp) this;
        }
        // The post-create hook runs after super.onCreate so the recorded span covers the whole
        // application onCreate.
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
