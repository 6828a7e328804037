// Stand-in for androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks (package-private in the served core;
// renamed recreation.LifecycleCheckCallbacks), from its callers in app/tasks3/DispatchRunnable.kt.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: if it is destroyed and paused without having started
 * again, its stop is posted on its activity thread.
 */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set once the relaunch is under way. */
    public Object recreatingToken;

    private Activity activity;
    private final int recordedHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public LifecycleCheckCallbacks(Activity activity) {
        this.activity = activity;
        this.recordedHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) started = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started
                && ActivityRecreator.queueOnStopIfNecessary(recreatingToken, recordedHashCode, activity)) {
            stopQueued = true;
            recreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
