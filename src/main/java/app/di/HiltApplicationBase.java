package app.di;

import android.app.Application;
import android.os.SystemClock;

import com.mirofen.MiroFenApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

// Application base that holds the component manager and records the application start timing
public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards the injection branch so it runs at most once even if onCreate is called again.
     */
    public boolean injected = false;

    /**
     * The manager is created with the field, so generatedComponent works before onCreate runs; it
     * builds the singleton component on the application context when first asked.
     */
    public final ApplicationComponentManager componentManager
            = new ApplicationComponentManager(() -> new SingletonComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The start time is read before any other work so the recorded application span begins as
        // early as possible.
        AppStartMetrics metricsInstance = AppStartMetrics.getInstance();
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics sentryPerf = AppStartMetrics.getInstance();
        TimeSpan applicationSpan = sentryPerf.getApplicationOnCreateTimeSpan();
        // Only records the start when none was recorded yet
        if (applicationSpan.getStartUptimeMs() == 0L) {
            applicationSpan.setStartedAt(uptimeMillis);
            sentryPerf.registerApplicationForegroundCheck(this);
        }
        if (!injected) {
            injected = true;
            // Fetching the component here creates the singleton graph before super.onCreate runs.
            SingletonBase singleton = (SingletonBase) componentManager.generatedComponent();
            MiroFenApp app = (MiroFenApp) this;
            singleton.injectMiroFenApp(app);
        }
        // The post-create hook runs after super.onCreate so the recorded span covers the whole
        // application onCreate.
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
