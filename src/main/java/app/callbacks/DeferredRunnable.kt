/*
 * Packs one deferred action into a Runnable that can be handed to executors and future listeners.
 * Three untyped slots, source, arg and extra, are captured at construction, and run() casts them
 * to whatever types the chosen kind needs. The branches cover camera callback registration,
 * cancellable completion of a completer, WorkManager processor bookkeeping, LiveData observer
 * swapping, preview surface handling, EmojiCompat loading, forwarding to Room, Crashlytics and
 * Sentry helpers, and Sentry replay and trace work. No state is shared between branches, and
 * values of the wrong type for a kind only fail once run() executes.
 */
package app.callbacks

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.view.PixelCopy
import android.view.Surface
import android.view.View
import android.view.Window
import androidx.room.QueryInterceptorDb as QueryInterceptorDatabase
import app.actions.VoidAction
import cameracore.CaptureCallback as SessionCaptureCallback
import cameracore.ObserverAdapter as StateObserver
import app.camera2.SessionCallbackAdapter
import shared.SurfaceRequestData as SurfaceRequestHolder
import app.dispatch.LoanStatementDetailsBinding
import app.data.ProcessorHandle
import app.data.ResultCallback
import app.emoji.LoadCallback
import functions.NoArgFunction
import preview.SurfaceViewPreview as SurfaceViewHost
import app.runtime.ExecutionState
import app.runtime.ResultState
import app.sql.QueryCallback
import app.state.ToggleState
import app.util.CompatUtils
import androidx.work.Logger
import androidx.work.WorkerParameters.RuntimeExtras as StartOptions
import app.work.WorkIds
import work.ExecutionListener
import androidx.work.impl.StartStopToken as StartToken
import work.Processor as WorkProcessor
import app.worker.WorkRunner
import app.wrapper.ContextHolder
import app.callbacks.CameraControl as CaptureHost
import com.google.android.gms.internal.measurement.L1_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import io.sentry.SentryLevel as P1_2
import io.sentry.SentryOptions as f2_2
import io.sentry.l1_2
import io.sentry.ndk.NativeScope
import io.sentry.r2_2
import io.sentry.SpanId as t2_2
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

// kind selects which deferred action run() performs on the three captured values
class DeferredRunnable(val source: Any?, val arg: Any?, val extra: Any?, val kind: Int) : Runnable {

    /**
     * Shortcut for kind 2: a cancellation flag, a completer, and the block whose result goes to
     * that completer.
     */
    constructor(
        cancelled: AtomicBoolean?,
        completer: androidx.concurrent.futures.k_2<*>?,
        block: NoArgFunction?
    ) : this(cancelled, completer, block, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val host = source as CaptureHost
                val registry = host.callbacks
                (registry.callbackSet as HashSet<SessionCaptureCallback>).add(extra as SessionCaptureCallback)
                (registry.executors as ArrayMap<SessionCaptureCallback, Executor>)[extra] = arg as Executor
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = arg as androidx.concurrent.futures.k_2<Void?>

                val action = extra as VoidAction

                val shouldCancel = source as AtomicBoolean

                // If the shared flag was set before this runs, neither the action nor the
                // completer is touched. Otherwise the outcome goes to the completer: null on
                // success, or the caught Throwable.
                if (!shouldCancel.get()) {
                    try {
                        action.invoke()
                        completer.b(null)
                    } catch (t: Throwable) {
                        completer.d(t)
                    }
                }
            }
            2 -> {
                val shouldCancel = source as AtomicBoolean

                @Suppress("UNCHECKED_CAST")
                val completer = arg as androidx.concurrent.futures.k_2<Any?>

                val block = extra as NoArgFunction

                // Same as kind 1, except the block's return value goes to the completer instead of
                // null.
                if (!shouldCancel.get()) {
                    try {
                        completer.b(block.invoke())
                    } catch (t: Throwable) {
                        completer.d(t)
                    }
                }
            }
            3 -> (source as SessionCallbackAdapter).callback.onSurfacePrepared(arg as CameraCaptureSession, extra as Surface)
            4 -> {
                val processor = source as WorkProcessor
                @Suppress("UNCHECKED_CAST")
                val future = arg as androidx.concurrent.futures.n<Boolean>
                val runner = extra as WorkRunner
                // Reads the Boolean result through the future. An interruption or an execution
                // failure is treated as reschedule = true.
                val reschedule: Boolean = try {
                    future.Y.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e2: ExecutionException) {
                    true
                }
                synchronized(processor.lock) {
                    val workId = WorkIds.of(runner.spec)
                    val workSpecId = workId.workSpecId
                    // Removes the runner only if it is still the one registered for that id, so a
                    // different runner now held for the id is left alone. Listeners are then
                    // notified under the same lock.
                    if (processor.getRunner(workSpecId) === runner) {
                        processor.removeRunner(workSpecId)
                    }
                    Logger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, reschedule)
                    }
                }

                return
            }
            5 -> {
                val handle = source as ProcessorHandle
                (handle.processor as WorkProcessor).startWork(arg as StartToken, extra as StartOptions)
            }
            6 -> {
                val holder = source as CallbackHolder

                Log.d("RequestMonitor", "RequestListener $arg done $holder")
                (holder.value as MutableList<androidx.concurrent.futures.n<*>>).remove(extra as androidx.concurrent.futures.n<*>)
            }
            7 -> {
                val liveData = (source as LoanStatementDetailsBinding).target as androidx.lifecycle.MutableLiveData<Any?>
                // A non-null arg is removed first, then extra observes forever, so it stays
                // registered without any lifecycle until someone removes it.
                if (arg != null) {
                    liveData.removeObserver(arg as StateObserver)
                }
                liveData.observeForever(extra as StateObserver)
            }
            8 -> {
                val state = source as ExecutionState
                // Runs arg when the state is enabled, otherwise extra; kind 10 does the same for a
                // ToggleState.
                if (state.enabled) {
                    (arg as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            9 -> {
                val callback = source as ResultCallback
                callback.deliver(arg as ResultState, extra as Map.Entry<*, *>)
            }
            10 -> {
                val state = source as ToggleState
                if (state.enabled) {
                    (arg as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            11 -> {
                val host = source as SurfaceViewHost

                val callback = host.surfaceCallback
                callback.reset()
                val released = callback.released

                val request = arg as SurfaceRequestHolder

                // If the surface was released, the request is closed and null goes to its
                // completer at once, and the released flag is cleared for the next request.
                if (released) {
                    callback.released = false
                    request.close()
                    request.completer.b(null)
                } else {
                    callback.surfaceRequest = request
                    @Suppress("UNCHECKED_CAST")
                    callback.listener = extra as SurfaceListener<Void?>
                    val size = request.resolution
                    callback.targetSize = size
                    callback.surfaceReady = false
                    // Otherwise the request and listener are stored, with the request's resolution
                    // as the target size. When tryToComplete cannot finish yet, the SurfaceView
                    // holder is fixed to that size to wait for a new surface.
                    if (!callback.tryToComplete()) {
                        L1_2.h("SurfaceViewImpl", "Wait for new Surface creation.")
                        val owner = callback.owner
                        owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            12 -> {
                val contextHolder = source as ContextHolder

                val loadCallback = arg as LoadCallback

                val threadPoolExecutor = extra as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException, which the catch below handles like
                    // any other failure.
                    val config = CompatUtils.createDefaultEmojiConfig(contextHolder.context as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.b as androidx.emoji2.text.o
                    synchronized(loader.a0) {
                        loader.c0 = threadPoolExecutor
                    }
                    (config.b as androidx.emoji2.text.h_2).k(androidx.emoji2.text.j_2(loadCallback, threadPoolExecutor))
                } catch (th: Throwable) {
                    // Any failure, including a missing config, is reported to the callback, and
                    // the executor is shut down.
                    loadCallback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            // Kinds 13 to 15 only forward the three values to static helpers.
            13 -> QueryInterceptorDatabase.E(source as QueryInterceptorDatabase, arg as String, extra as Array<Any?>)
            14 -> QueryInterceptorDatabase.n(source as QueryInterceptorDatabase, arg as String, extra as QueryCallback<Any>)
            15 -> CrashlyticsCore.i(source as CrashlyticsCore, arg as Throwable, extra as Map<String, String>)
            16 -> {
                // source is not used in this kind; only arg and extra reach nativeSetTag.
                NativeScope.nativeSetTag(arg as String, extra as String)
            }
            17 -> {
                source as io.sentry.android.replay.t_2
                val window = arg as Window
                val rootView = extra as View
                try {
                    source.i0.set(false)
                    // The root view is passed to the PixelCopy completion listener, which is
                    // posted on the given Handler. If the request itself throws, a warning is
                    // logged instead of the error leaving run().
                    PixelCopy.request(
                        window,
                        source.f0,
                        io.sentry.android.core.internal.util.h_2(1, source, rootView),
                        source.Z.Y as Handler
                    )
                } catch (t: Throwable) {
                    source.Y.getLogger().o(P1_2.WARNING, "Failed to capture replay recording", t)
                    source.k0.set(false)
                }
            }
            18 -> {
                val runnable = source as Runnable
                val options = arg as f2_2
                val job = extra as String
                try {
                    // Any Throwable from the task is caught and logged at ERROR with the job name,
                    // so nothing escapes this runnable.
                    runnable.run()
                } catch (t: Throwable) {
                    options.getLogger().o(P1_2.ERROR, "Failed to execute task $job", t)
                }
            }
            else -> {
                // Every other kind, including negative ones, lands here. With no existing value in
                // arg, a new one is built from the two halves of extra's pair, so extra is only
                // read on that path. Either way, the value goes to the cache under "trace.json".
                val cache = source as io.sentry.cache.e
                val existing = arg as r2_2?
                if (existing == null) {
                    val pair = (extra as l1_2).p0
                    val created = r2_2(
                        pair.first as io.sentry.protocol.s_2,
                        pair.second as t2_2,
                        "default",
                        null
                    )
                    created.f0 = "auto"
                    cache.d(created, "trace.json")
                } else {
                    cache.d(existing, "trace.json")
                }
            }
        }
    }
}
