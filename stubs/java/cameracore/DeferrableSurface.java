// Stand-in for CameraX's DeferrableSurface (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface whose use is counted; its termination future completes once it is closed and unused. */
public class DeferrableSurface {
    public static final AtomicInteger usedCount = new AtomicInteger(0);
    public static final AtomicInteger totalCount = new AtomicInteger(0);

    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();

    public void logSurfaceCount(int used, int total, String message) {
        Log.d("DeferrableSurface", message + " [total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
