// Stand-in for androidx.core.app.ActivityRecreator (package-private in the served core; renamed
// recreation.ActivityRecreator), from its callers in app/tasks3/DispatchRunnable.kt.
package recreation;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** The platform's activity-thread members that an activity relaunch needs, read by reflection (null where missing). */
public final class ActivityRecreator {
    private ActivityRecreator() {
    }

    /** android.app.ActivityThread. */
    static final Class<?> activityThreadClass = getActivityThreadClass();

    /** Activity.mMainThread. */
    public static final Field mainThreadField = getActivityField("mMainThread");

    /** Activity.mToken. */
    public static final Field tokenField = getActivityField("mToken");

    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method primaryStopMethod = getMethod("performStopActivity", IBinder.class, boolean.class, String.class);

    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method fallbackStopMethod = getMethod("performStopActivity", IBinder.class, boolean.class);

    /** ActivityThread.requestRelaunchActivity, looked up on API 26 and 27 only. */
    public static final Method requestRelaunchActivityMethod = getRequestRelaunchActivityMethod();

    /** The main thread's handler. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the stop of the activity on its activity thread when it is the one recorded (same token
     * and hash code); returns whether the stop was posted.
     */
    static boolean queueOnStopIfNecessary(Object token, int recordedHashCode, Activity activity) {
        try {
            final Object activityToken = tokenField.get(activity);
            if (activityToken != token || activity.hashCode() != recordedHashCode) return false;
            final Object activityThread = mainThreadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (primaryStopMethod != null) {
                        primaryStopMethod.invoke(activityThread, activityToken, false, "AppCompat recreation");
                    } else {
                        fallbackStopMethod.invoke(activityThread, activityToken, false);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static Class<?> getActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field getActivityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method getMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) return null;
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method getRequestRelaunchActivityMethod() {
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) return null;
        return getMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class,
                boolean.class);
    }
}
