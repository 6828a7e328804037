// Stand-in for AppCompat's ViewUtils reflection cache (R8-renamed), from its callers in CameraWrapper.kt.
package viewutils;

import java.lang.reflect.Method;

/** The hidden View.computeFitSystemWindows method, looked up once. */
public final class FitWindowsHelper {
    private FitWindowsHelper() {
    }

    public static boolean initialized;
    public static Method method;
}
