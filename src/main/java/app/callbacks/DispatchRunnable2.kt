/*
 * Runs one deferred action picked by an integer opcode against an untyped target and argument, so
 * a single Runnable type can carry many small callbacks across camera capture, surface processing,
 * WorkManager, LiveData observers, network state and back-press wiring. Each instance is built
 * with its opcode and two objects, and run() casts them to whatever types that branch expects.
 * Because both fields are Any?, a mismatched pairing fails with ClassCastException only when run()
 * executes, not at construction. The class keeps no state between branches; each branch changes
 * fields on its target, such as listener sets, attach maps, input counts and output surface maps,
 * or completes a future or listener passed in. Any opcode outside 0 to 27 falls through to the
 * multi-instance invalidation callback.
 */
package app.callbacks

import android.database.Cursor
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.NetworkCapabilities
import android.util.ArrayMap
import android.util.Size
import android.view.Surface
import androidx.activity.ComponentActivity
import app.callbacks.CameraControl as CaptureControl
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.k_2
import androidx.room.MultiInstanceClient as MultiInstanceInvalidationClient
import androidx.room.MultiInstanceClientCallback
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import cameracore.CaptureCallback
import cameracore.DeferrableSurface
import cameracore.ImageAvailableListener
import cameracore.ObserverAdapter
import cameracore.StateListener
import cameracore.StateUpdate
import cameracore.UseCaseAttachInfo
import cameracore.ValueWrapper
import camerause.ImageSource
import camerause.ReleasableResource
import camerause.SurfaceOutputEvent
import shared.SurfaceRequestData as SurfaceRequest
import shared.SurfaceRequestHandler
import com.mirofen.ui.SecureBaseActivity
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.R1_2
import concurrent.FutureFactory
import consumer.ResultConsumer
import dispatch.OutputCloseCallback
import dualprocessing.DualInputReleaser
import dualprocessing.DualRenderer
import dualprocessing.DualSurfaceProcessor
import executor.ProcessorExecutor
import futureutil.FutureChain
import glutil.GlChecks
import io.sentry.f0_2
import io.sentry.w1_2
import listener.ConstraintListener
import preview.SurfaceViewPreview
import app.wrapper.TypedWrapper
import processing.InputSurfaceReleaser
import processing.Renderer
import processing.SurfaceOutput
import processing.SurfaceProcessor
import tracker.ConstraintTracker
import work.ExecutionListener
import work.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import workcancel.WorkCanceller
import worklaunch.StopWorkRunner
import workmodel.ActivityRepaymentSummaryBinding
import workmodel.RoomCorporateCreditDao
import app.dispatch.WorkGenerationalId
import androidx.work.impl.WorkLauncher as WorkStopper
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small tasks, chosen by [opcode], on [target] and [argument].
 */
class DispatchRunnable2(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                // The callback is removed from both the callback set and the executor map keyed by
                // it, so the two collections stay in step; removing an entry that is absent
                // changes neither collection.
                val callbackSet: CaptureCallbackSet = (target as CaptureControl).sessionCallback
                ((callbackSet.callbacks as HashSet<Any?>).remove(argument as CaptureCallback))
                ((callbackSet.callbackExecutors as ArrayMap<Any?, Any?>).remove(argument))
            }

            1 -> {
                val control: CaptureControl = target as CaptureControl
                // updateSessionConfig returns an id that is handed, together with the control, to
                // SessionUpdateWaiter; the future built from that waiter is chained into the
                // completer passed as argument.
                val sessionId: Long = control.updateSessionConfig()
                FutureChain.propagate(
                    true,
                    FutureFactory.create(SessionUpdateWaiter(sessionId, control)),
                    argument as k_2<Any?>,
                    L1_2.j(),
                )
            }

            2 -> {
                val dispatcher: CaptureResultDispatcher = target as CaptureResultDispatcher
                // Finished listeners are gathered in a separate set and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val finished: HashSet<CaptureResultListener> = HashSet()
                val listeners: HashSet<CaptureResultListener> =
                    dispatcher.listeners as HashSet<CaptureResultListener>
                // Listeners that report completion are dropped after this result.
                for (listener in listeners) {
                    if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                        finished.add(listener)
                    }
                }
                // With no finished listeners the set is left untouched; for example, if two of
                // three listeners return true, only the remaining one receives the next result.
                if (!finished.isEmpty()) {
                    listeners.removeAll(finished)
                }
            }

            3 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }

            4 -> {
                val camera: CallbackBottomSheetFragment = target as CallbackBottomSheetFragment
                val repeatingUseCase: RepeatingUseCase? = camera.repeatingUseCase
                val completer: k_2<Boolean> = argument as k_2<Boolean>
                // With no repeating use case the completer gets false; otherwise it gets whether
                // that use case's id is currently attached in attachState.
                if (repeatingUseCase == null) {
                    completer.b(false)
                } else {
                    val useCaseId: String = CallbackBottomSheetFragment.useCaseIdOf(repeatingUseCase)
                    completer.b(camera.attachState.isAttached(useCaseId))
                }
            }

            5 -> {
                val camera: CallbackBottomSheetFragment = target as CallbackBottomSheetFragment
                val useCaseId: String = argument as String
                camera.debugLog("Use case $useCaseId INACTIVE", null)
                val attachInfo: LinkedHashMap<Any?, Any?> =
                    camera.attachState.attachInfo as LinkedHashMap<Any?, Any?>
                // A use case id missing from the map is skipped. An entry that is still attached
                // is kept and only marked inactive, and it is removed once it is neither attached
                // nor active. The capture session config is refreshed in every case.
                if (attachInfo.containsKey(useCaseId)) {
                    val info: UseCaseAttachInfo = attachInfo.get(useCaseId) as UseCaseAttachInfo
                    info.active = false
                    if (!info.attached) {
                        attachInfo.remove(useCaseId)
                    }
                }
                camera.updateCaptureSessionConfig()
            }

            6 -> {
                val stateUpdate: StateUpdate = argument as StateUpdate
                (target as StateListener).onStateChanged(stateUpdate)
            }

            7 -> {
                val processor: Processor = target as Processor
                val workId: WorkGenerationalId = argument as WorkGenerationalId
                // Each execution listener is told the work id with false while the processor's
                // lock is held, which serialises the loop with any other code that synchronizes on
                // the same lock.
                synchronized(processor.lock) {
                    for (listener in processor.executionListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }

            // The stopper stops the work for the given start/stop token; the value 3 is passed
            // through unchanged.
            8 -> (((target as StopWorkRunner).stopper as WorkStopper).stopWork(argument as StartStopToken, 3))

            9 -> {
                // The target itself is handed to the listener as the reader whose image became
                // available.
                val imageReader: R1_2 = target as R1_2
                (argument as ImageAvailableListener).onImageAvailable(imageReader)
            }

            10 -> {
                (target as ReleasableResource).release()
                // The second resource is optional: a null argument releases only the target.
                val secondary: ReleasableResource? = argument as ReleasableResource?
                secondary?.release()
            }

            11 -> {
                val imageSource: ImageSource = target as ImageSource
                (argument as ImageAvailableListener).onImageAvailable(imageSource)
            }

            12 -> (target as SurfaceRequestHandler).onSurfaceRequested(argument as SurfaceRequest)

            13 -> {
                // The tracker's current state is read inside the loop, once per listener, so a
                // change during the loop can reach later listeners with a different value.
                for (listener in target as List<ConstraintListener>) {
                    listener.onConstraintChanged((argument as ConstraintTracker).currentState)
                }
            }

            14 -> {
                val deferrableSurface: DeferrableSurface = target as DeferrableSurface
                val stackTrace: String? = argument as String?
                try {
                    // Blocks until the surface's termination future completes; on normal
                    // completion the shared used count is decremented and logged next to the total
                    // count.
                    deferrableSurface.terminationFuture.get()
                    deferrableSurface.logSurfaceCount(
                        DeferrableSurface.usedCount.decrementAndGet(),
                        DeferrableSurface.totalCount.get(),
                        "Surface terminated",
                    )
                } catch (e1: Exception) {
                    // If waiting on the future throws, the stack trace string passed as argument
                    // is logged. An IllegalArgumentException is then thrown, wrapping the cause
                    // and carrying the closed flag and use count read under the surface's lock, so
                    // those two values form a consistent snapshot.
                    L1_2.k(
                        "DeferrableSurface",
                        "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$stackTrace",
                    )
                    synchronized(deferrableSurface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface,
                                deferrableSurface.closed,
                                deferrableSurface.useCount,
                            ),
                            e1,
                        )
                    }
                }
            }

            15 -> {
                val binding: RoomCorporateCreditDao = target as RoomCorporateCreditDao
                val liveData: androidx.lifecycle.MutableLiveData<Any?> = binding.liveData as androidx.lifecycle.MutableLiveData<Any?>
                val observer: ObserverAdapter = argument as ObserverAdapter
                // After removal the adapter gets no further values from this LiveData.
                liveData.removeObserver(observer)
            }

            16 -> {
                val adapter: ObserverAdapter = target as ObserverAdapter
                // Values are forwarded only while the adapter's active flag is set, so an update
                // queued before the adapter was deactivated is dropped.
                if (adapter.active.get()) {
                    val wrapper: ValueWrapper = argument as ValueWrapper
                    adapter.observer.onUpdate(wrapper.value)
                }
            }

            17 -> {
                // Cancels every unfinished work spec registered under the bound unique name.
                val workSpecDao: ActivityRepaymentSummaryBinding = (target as WorkDatabase).f()
                val span: f0_2? = w1_2.d()
                val childSpan: f0_2? = span?.v("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                // The statement has a single bind position, 1, which is filled before the query
                // runs; the state values are compared exactly as stored.
                val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    1,
                )
                query.bindNull(1)
                val database: RoomDatabase = workSpecDao.database as WorkDatabase_Impl
                // Room throws here if the call happens inside a suspending transaction, and that
                // check must come before the blocking query.
                database.assertNotSuspendingTransaction()
                val c: Cursor = query(database, query, false, null)
                // Reads the first column of each row as a work spec id. The finally block closes
                // the cursor, finishes the child span and releases the pooled query even if
                // reading throws. Cancellation starts only after all of this has happened.
                val result: MutableList<String?> = try {
                    // The row count only pre-sizes the list; an empty result gives an empty list
                    // and no cancellations.
                    val mSize: Int = c.getCount()
                    val ids: MutableList<String?> = ArrayList(mSize)
                    while (c.moveToNext()) {
                        ids.add(c.getString(0))
                    }
                    ids
                } finally {
                    c.close()
                    childSpan?.y()
                    query.release()
                }
                // Each id is cancelled separately through the WorkManagerImpl passed as argument,
                // not through the database target.
                for (s in result) {
                    WorkCanceller.cancel(argument as WorkManagerImpl, s)
                }
            }

            18 -> {
                // The UUID is converted to its string form because cancellation takes the string
                // id.
                val id: String = (argument as UUID).toString()
                WorkCanceller.cancel(target as WorkManagerImpl, id)
            }

            19 -> {
                val processor: SurfaceProcessor = target as SurfaceProcessor
                val executor: ProcessorExecutor = processor.executor
                val output: SurfaceOutput = argument as SurfaceOutput
                // The output supplies its surface on the processor's executor, with a close
                // callback bound to this processor and output. The surface is then registered with
                // the renderer and stored in outputSurfaces keyed by that output.
                val surface: Surface = output.getSurface(
                    executor,
                    OutputCloseCallback(1, processor, output),
                )
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }

            20 -> {
                val processor: SurfaceProcessor = target as SurfaceProcessor
                // The input count goes up before the renderer checks run, so if either check
                // throws, the increment has already taken effect.
                processor.inputSurfaceCount++
                val renderer: Renderer = processor.renderer
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                // Both checks run before the SurfaceTexture is created from the renderer's texture
                // name.
                val surfaceTexture: SurfaceTexture = SurfaceTexture(renderer.textureName)
                val request: SurfaceRequest = argument as SurfaceRequest
                val resolution: Size = request.resolution
                // Buffers follow the requested resolution; a 1920x1080 request gives a 1920x1080
                // default buffer size.
                surfaceTexture.setDefaultBufferSize(
                    resolution.width,
                    resolution.height,
                )
                val surface: Surface = Surface(surfaceTexture)
                // The cancellation listener is registered before the surface is provided, and the
                // frame listener is set only after provideSurface. The releaser receives the
                // processor, request, texture and surface so it can act on all of them.
                val handler: CallbackRunnable = CallbackRunnable(9, processor, request)
                val executor: ProcessorExecutor = processor.executor
                request.addCancellationListener(executor, handler)
                request.provideSurface(
                    surface,
                    executor,
                    InputSurfaceReleaser(processor, request, surfaceTexture, surface),
                )
                // New frames reach the processor through processor.frameHandler only once this
                // listener is set.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.frameHandler)
            }

            21 -> {
                val output: SurfaceOutput = target as SurfaceOutput
                ((argument as AtomicReference<*>).get() as ResultConsumer).accept(SurfaceOutputEvent(output))
            }

            22 -> {
                val processor: DualSurfaceProcessor = target as DualSurfaceProcessor
                // Follows the same steps as opcode 20, but registers no cancellation listener. The
                // request's primary flag chooses which of the renderer's two texture names backs
                // the new SurfaceTexture.
                ++processor.inputSurfaceCount
                val request: SurfaceRequest = argument as SurfaceRequest
                val renderer: DualRenderer = processor.renderer
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                val primary: Boolean = request.primary
                val surfaceTexture: SurfaceTexture =
                    SurfaceTexture(if (primary) renderer.primaryTextureName else renderer.secondaryTextureName)
                val resolution: Size = request.resolution
                surfaceTexture.setDefaultBufferSize(
                    resolution.width,
                    resolution.height,
                )
                val surface: Surface = Surface(surfaceTexture)
                request.provideSurface(
                    surface,
                    processor.executor,
                    DualInputReleaser(processor, surfaceTexture, surface),
                )
                // Only the secondary texture drives frame callbacks.
                if (primary) {
                    // The primary texture is only stored; it sets no frame listener of its own.
                    processor.primaryTexture = surfaceTexture
                } else {
                    processor.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.frameHandler)
                }
            }

            23 -> {
                val processor: DualSurfaceProcessor = target as DualSurfaceProcessor
                val executor: ProcessorExecutor = processor.executor
                val output: SurfaceOutput = argument as SurfaceOutput
                // Mirrors opcode 19 for the dual processor, except that the close callback is
                // built with 2 instead of 1.
                val surface: Surface = output.getSurface(
                    executor,
                    OutputCloseCallback(2, processor, output),
                )
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }

            24 -> (target as TypedWrapper).onSurfaceRequested(argument as SurfaceRequest)

            25 -> {
                val preview: SurfaceViewPreview = target as SurfaceViewPreview
                val request: SurfaceRequest? = preview.surfaceRequest
                // The stored request and target size are cleared only when the argument is the
                // very same instance as the current request. The pending frame update task is
                // cancelled and cleared in every case.
                if (request != null && request === argument as SurfaceRequest?) {
                    preview.surfaceRequest = null
                    preview.targetSize = null
                }
                preview.frameUpdateTask?.cancel()
                preview.frameUpdateTask = null
            }

            // Only capabilities that report internet access trigger the activity's restore
            // callback; any other capabilities are ignored.
            26 -> if ((target as NetworkCapabilities).hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET,
                )
            ) {
                (argument as SecureBaseActivity).onNetworkRestored()
            }

            // Hands the activity and its back-press dispatcher to BackInvokerObserver, which adds
            // the observer.
            27 -> BackInvokerObserver.addObserverForBackInvoker(
                target as ComponentActivity,
                argument as androidx.activity.OnBackPressedDispatcher,
            )
            else -> MultiInstanceClientCallback.b(
                target as MultiInstanceInvalidationClient,
                argument as Array<String?>,
            )
        }
    }
}
