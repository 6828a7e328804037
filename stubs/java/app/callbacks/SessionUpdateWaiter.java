// Stand-in for CameraX's Camera2CameraControlImpl.waitForSessionUpdateId resolver (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import concurrent.FutureFactory;

import java.util.concurrent.CompletableFuture;

/** Completes its future once the session update [sessionId] of [control] has been seen. */
public class SessionUpdateWaiter implements FutureFactory.Resolver {
    public final long sessionId;
    public final CameraControl control;
    /** The future handed in by attach; no capture session reports updates here. */
    public CompletableFuture<Object> future;

    public SessionUpdateWaiter(long sessionId, CameraControl control) {
        this.sessionId = sessionId;
        this.control = control;
    }

    @Override
    public void attach(CompletableFuture<Object> future) {
        this.future = future;
    }
}
