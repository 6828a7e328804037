package com.mirofen;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Retrofit hands a call's result to the main thread on Android, where it finds a Dalvik VM; under
 * Robolectric it finds the JVM and calls back on OkHttp's thread. This gives Retrofit the Android
 * host's main-thread executor, for code that enqueues calls with callbacks that touch the screen.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        // Handler.post's boolean result is dropped, so every callback is queued on the main looper
        // and a test sees it only after idling that looper.
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
