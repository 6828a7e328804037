/*
 * Runs one of many small deferred jobs chosen by the integer kind given at construction, so a
 * single Runnable type can be posted to handlers, executors or UI threads for unrelated work. The
 * kind and target are fixed when the object is built, and run() casts the target to the type that
 * branch expects; a target of the wrong type fails with a ClassCastException, not a silent skip.
 * Branches share no state with each other; each reads and writes only fields of its own target.
 * Any kind not matched by 0 to 28, negatives included, falls to the last branch, which hands work
 * to an executor.
 */
package app.tasks3

import actions.DeferredCall
import ai.syvevia.faceclient.utils.DeviceHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import io.sentry.util.FileUtils as LoaderCallback
import camera.Camera2Controller
import camera.HandlerExecutor
import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.ui.ActivityWelcome
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.ui.PermissionActivity
import com.mirofen.utils.TaggedHolder
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import com.rajat.pdfviewer.PdfViewerActivity
import contentcapture.ContentCaptureEvent
import contentcapture.ContentCaptureEventType
import dates.DateUtils
import emoji.MetadataRepo
import execution.TaskRunner
import functions.SwapFunction
import io.sentry.ReplayRecording
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.android.replay.LastSegmentData
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.ScreenshotRecorderConfig
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import lottie.LottieDrawable
import lottie.LottieTask
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import recreation.ActivityRecreator
import recreation.LifecycleCheckCallbacks
import scheduling.WorkDispatcher
import app.callbacks.DeferredRunnable as CaptureRunnable
import support.CaptureSessionStateCallback
import support.PayloadHolder
import support.PendingAction
import typeface.TypefaceCompat
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.util.Date
import java.util.LinkedList

/**
 * kind picks the branch in run() and target is the object that branch acts on; both are read-only,
 * so the same instance repeats the same job each time it runs.
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 hands the whole job to the target's perform(); no checks are done here.
            0 -> (target as PendingAction).perform()
            // Kind 1 only hides the loader view; it does not stop whatever work the loader stood
            // for.
            1 -> (target as ActivityLoanSelecter).binding.loaderView.visibility = View.GONE
            2 -> {
                val activity = target as ActivityWelcome
                // The toast shows only if the lookup is still running when this fires, so a lookup
                // that finished first gets no timeout message.
                if (activity.isLoading) {
                    activity.stopLocationLookup()
                    Toast.makeText(activity, "Location not found..", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val activity = target as PermissionActivity
                // Same timeout pattern as kind 2, but it reads and stops the locating state of the
                // permission screen.
                if (activity.locating) {
                    activity.stopLocating()
                    Toast.makeText(activity, "Location not found..", Toast.LENGTH_SHORT).show()
                }
            }
            // Kind 4 closes the stream through the library's quiet close, so an error on close
            // does not reach the caller.
            4 -> Utils.closeQuietly(target as ByteArrayInputStream)
            5 -> {
                val holder = target as LottieDrawable
                val sema = holder.setProgressDrawLock
                val lis = holder.compositionLayer
                // With no composition layer there is nothing to draw, so the semaphore is not
                // touched at all.
                if (lis != null) {
                    try {
                        // The semaphore serializes this progress update with other users of the
                        // same lock; acquire blocks until a permit is free.
                        sema.acquire()
                        // Progress is taken from the animator's absolute animated value at the
                        // moment the lock is held.
                        lis.setProgress(holder.animator.animatedValueAbsolute)
                    } catch (ignored: InterruptedException) {
                    } finally {
                        sema.release()
                    }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val composition = target as LottieTask<Any>
                val v = composition.result
                // A task with no result yet does nothing, so running this early just delivers
                // nothing.
                if (v != null) {
                    val value = v.value
                    if (value != null) {
                        synchronized(composition) {
                            // The listener list is copied before the loop, so a listener that adds
                            // or removes listeners from inside its callback does not change the
                            // list being iterated.
                            val listeners = ArrayList(composition.successListeners)
                            for (listener in listeners) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val exception = v.exception
                        synchronized(composition) {
                            val listeners = ArrayList(composition.failureListeners)
                            // A failure with no failure listener is logged as a warning, not
                            // thrown, so the error is never raised to the caller.
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(exception)
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val backEvent = target as androidx.activity.j_2
                // Kind 7 runs the stored Runnable at most once: it is cleared to null right after,
                // so a second run finds nothing to call.
                backEvent.Y?.run()
                backEvent.Y = null
            }
            8 -> {
                val dispatcher = target as androidx.activity.m_2
                // Kind 8 passes the target to a static call on its own class; nothing else happens
                // here.
                androidx.activity.m_2.a(dispatcher)
            }
            9 -> {
                val view = target as AndroidComposeView
                // The flag is cleared before the checks below, so it stays false even if the check
                // throws.
                view.t1 = false

                // The stored event must be non-null here; a null throws NullPointerException
                // before the check runs.
                val lastEvent = view.l1!!
                // check throws IllegalStateException with the given message if the stored event is
                // anything other than a hover exit.
                check(lastEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                view.B(lastEvent)
            }
            // Kind 10 calls a no-argument Kotlin function and drops its result.
            10 -> {
                (target as Function0<*>).invoke()
            }
            11 -> {
                val accessibilityManager = target as androidx.compose.ui.platform.s_2
                // Each traced step ends its section in finally, so a throw inside still leaves the
                // begin and end calls balanced.
                Trace.beginSection("measureAndLayout")
                try {
                    accessibilityManager.a0.p(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    accessibilityManager.l()
                } finally {
                    Trace.endSection()
                }
                // This flag is set to false only after both steps complete; if either throws, it
                // keeps its old value.
                accessibilityManager.A0 = false
            }
            12 -> {
                val target = target as androidx.emoji2.text.o
                // run is inline, so the return below leaves run() of this Runnable entirely, not
                // just this block.
                run {
                    synchronized(target.a0) {
                        // e0 is read under the same lock used for onLoaded and onFailed below; if
                        // it is already null there is no one to report to and no font work is
                        // done.
                        if (target.e0 == null) {
                            return
                        }
                    }
                    try {
                        val result = target.b()
                        val resultCode = result.resultCode
                        if (resultCode == 2) {
                            synchronized(target.a0) {
                                // Only takes the lock; nothing is scheduled for this result code.
                            }
                        }
                        // Any result code other than 0 throws here, and the catch below turns that
                        // into an onFailed report, so a code of 2 ends up reported as a failure
                        // too.
                        if (resultCode != 0) {
                            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                        }

                        // Three nested trace sections wrap the build; each ends in its own
                        // finally, inner first, so a throw anywhere still closes all that were
                        // opened.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val metadataRepo = try {
                            Trace.beginSection(n2_2.R("TypefaceCompat.createFromFontInfo"))
                            val typeface = try {
                                TypefaceCompat.impl.e(target.X, arrayOf(result), 0)
                            } finally {
                                Trace.endSection()
                            }
                            val buffer = S1_2.u(
                                target.X,
                                result.uri
                            )
                            // A missing typeface or font buffer aborts with an exception, which
                            // the outer catch reports through onFailed.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            try {
                                MetadataRepo(
                                    typeface, L1_2.C(buffer)
                                )
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }
                        // The callback is read again under the lock, so if it became null while
                        // fonts were loading, the result is dropped.
                        synchronized(target.a0) {
                            target.e0?.onLoaded(metadataRepo)
                        }
                        // a() is called on both the success and failure paths, always after the
                        // callback has been told.
                        target.a()
                    } catch (t: Throwable) {
                        synchronized(target.a0) {
                            target.e0?.onFailed(t)
                        }
                        target.a()
                    }
                }
            }
            13 -> {
                target as ProcessLifecycleOwner
                // When Y is zero, Z is set and ON_PAUSE is sent to c0 first; the ON_STOP test
                // below can then pass in the same run.
                if (target.Y == 0) {
                    target.Z = true
                    target.c0.e(androidx.lifecycle.m_2.ON_PAUSE)
                }
                // ON_STOP is sent only when X is zero and Z is already set, either by an earlier
                // run or by the block just above.
                if (target.X == 0 && target.Z) {
                    target.c0.e(androidx.lifecycle.m_2.ON_STOP)
                    target.a0 = true
                }
            }
            14 -> {
                val config = target as InvalidationTracker
                // Kind 14 passes the target to a static call on the tracker class; nothing else
                // happens here.
                InvalidationTracker.a(config)
            }
            15 -> {
                target as Context
                // The application context is used so the activity can be started from any context.
                // That is also why NEW_TASK is set below.
                val context: Context = target.applicationContext
                io.sentry.internal.debugmeta.c_2(
                    context,
                    8
                )
                    .sharedPreferences().edit().clear().apply()

                val intent = Intent(context, MobileNumberActivity::class.java)
                // NEW_TASK is needed when starting from a non-activity context; CLEAR_TASK removes
                // the old task's activities, so Back does not return to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
            16 -> {
                val callback = target as FirebaseInstallations
                // Kind 16 passes the target to a static call on its own class; nothing else
                // happens here.
                FirebaseInstallations.d(callback)
            }
            17 -> {
                val animation = target as PayloadHolder
                // The payload must be the camera controller; every later step reads its views,
                // sizes, handler and device.
                val controller = animation.payload as Camera2Controller
                val surfaceTexture: SurfaceTexture? = try {
                    controller.cameraView.surfaceTexture
                } catch (ignored: CameraAccessException) {
                    return
                }

                val activity = controller.activity
                // A preview surface is needed before any session can be built; without one the
                // error text is posted to the UI thread and the job stops.
                if (surfaceTexture == null) {
                    if (activity != null) {
                        try {
                            activity.runOnUiThread(
                                com.google.firebase.crashlytics.internal.metadata.a_2(
                                    3,
                                    controller,
                                    "SurfaceTexture is null. cameraView might not be initialized properly."
                                )
                            )
                        } catch (ignored: CameraAccessException) {
                        }
                    }
                    return
                }

                try {
                    val surfaces = ArrayList<Surface>()
                    val outputList = ArrayList<OutputConfiguration>()

                    // The buffer is sized to the controller's preview size before the Surface is
                    // made from it, so the preview is produced at that size.
                    surfaceTexture.setDefaultBufferSize(
                        controller.previewSize.width,
                        controller.previewSize.height
                    )

                    val previewSurface = Surface(surfaceTexture)
                    // On API 30 and up each output surface is also wrapped in an
                    // OutputConfiguration for SessionConfiguration; older releases use only the
                    // plain surfaces list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val outputConfig = OutputConfiguration(previewSurface)
                        outputList.add(outputConfig)
                    }
                    surfaces.add(previewSurface)
                    val cameraDevice = controller.cameraDevice
                    // A null camera device ends the job after posting a message, before any
                    // request or reader is created.
                    if (cameraDevice == null) {
                        if (activity != null) {
                            activity.runOnUiThread(
                                com.google.firebase.crashlytics.internal.metadata.a_2(
                                    3,
                                    controller,
                                    "cameraDevice found as null"
                                )
                            )
                        }
                        return
                    }
                    // A new preview request builder replaces any earlier one on the controller,
                    // and the preview surface becomes its first target.
                    controller.previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    controller.previewRequestBuilder.addTarget(previewSurface)
                    // get device rotation
                    val degreesToRotate =
                        if (activity != null && activity.windowManager != null) DeviceHelper.getDisplayRotation(
                            activity
                        ) else 0
                    // set the orientation so the camera knows.
                    controller.previewRequestBuilder.set(
                        CaptureRequest.JPEG_ORIENTATION,
                        Camera2Controller.ORIENTATIONS.get(degreesToRotate)
                    )
                    // The image reader gets 640 by 480 YUV_420_888 frames with at most 2 images
                    // held at once; its listener runs on the background handler.
                    controller.imageReader = ImageReader.newInstance(
                        640, 480, ImageFormat.YUV_420_888, 2
                    )
                    controller.imageReader.setOnImageAvailableListener(controller.onImageAvailableListener, controller.backgroundHandler)
                    // The reader's surface must be both a request target and a session output;
                    // otherwise the request would name a surface the session does not have.
                    controller.previewRequestBuilder.addTarget(controller.imageReader.surface)
                    surfaces.add(controller.imageReader.surface)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val outputConfig: OutputConfiguration =
                            OutputConfiguration(controller.imageReader.surface)
                        outputList.add(outputConfig)
                    }

                    // This one callback object receives session events on both the API 30+ path
                    // and the older path.
                    val sessionCallback = CaptureSessionStateCallback(3, controller)

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val sessionConfiguration = SessionConfiguration(
                                SessionConfiguration.SESSION_REGULAR,
                                outputList,
                                HandlerExecutor(controller.backgroundHandler, 0),
                                sessionCallback
                            )
                            controller.cameraDevice.createCaptureSession(sessionConfiguration)
                        } else {
                            cameraDevice.createCaptureSession(
                                surfaces, sessionCallback, controller.backgroundHandler
                            )
                        }
                    } catch (e: Throwable) {
                        try {
                            // If the exception has no localized message, an empty string is posted
                            // to the UI thread.
                            val msg = if (e.localizedMessage != null) e.localizedMessage else ""
                            if (activity != null) {
                                activity.runOnUiThread(
                                    com.google.firebase.crashlytics.internal.metadata.a_2(3, controller, msg)
                                )
                            }
                        } catch (ignored: CameraAccessException) {
                        }
                    }
                } catch (ignored: CameraAccessException) {
                }
            }
            18 -> {
                val activity = target as PdfViewerActivity
                // Kind 18 calls g() on the PDF viewer activity; nothing else happens here.
                activity.g()
            }
            19 -> {
                val observer = target as io.sentry.internal.modules.f_2
                // Kind 19 calls a() on the target; nothing else happens here.
                observer.a()
            }
            20 -> {
                val integration = target as ReplayIntegration

                val currentOptions = integration.options
                val observer = currentOptions.findPersistingScopeObserver()
                // Each early exit passes an empty string to E, and only a fully handled replay
                // passes the stored id at the end.
                if (observer == null) {
                    integration.E("")
                    return
                }
                val replayIdJson =
                    observer.b(integration.options, "replay.json", String::class.java)
                if (replayIdJson == null) {
                    integration.E("")
                    return
                }

                val replayId = SentryId(replayIdJson)
                // A stored id equal to EMPTY_ID is handled like a missing id.
                if (replayId == SentryId.EMPTY_ID) {
                    integration.E("")
                    return
                }

                // Without a cache dir path the dir is null, a warning is logged, and the segment
                // file below is resolved against a null parent.
                val dir =
                    if (currentOptions.cacheDirPath.isNullOrEmpty()) {
                        currentOptions.logger.g(
                            SentryLevel.WARNING,
                            "SentryOptions.cacheDirPath is not set, session replay is no-op"
                        )
                        null
                    } else {
                        File(
                            currentOptions.cacheDirPath!!,
                            "replay_$replayId"
                        ).also { it.mkdirs() }
                    }

                // check for an ongoing segment first
                val ongoingSegment = File(dir, ".ongoing_segment")
                val lastSegment: LastSegmentData? = run fromDisk@{
                    // With no ongoing-segment file the whole replay folder is deleted and no
                    // segment is rebuilt.
                    if (!ongoingSegment.exists()) {
                        currentOptions.logger.g(
                            SentryLevel.DEBUG,
                            "No ongoing segment found for replay: %s",
                            replayId
                        )

                        LoaderCallback.deleteRecursively(dir)
                        return@fromDisk null
                    }

                    val props: MutableMap<String, String> = LinkedHashMap()
                    ongoingSegment.reader().buffered().use { reader ->
                        for (line in reader.lineSequence()) {
                            // Each line is split on the first '=' only, so a line like a=b=c
                            // stores key a with value b=c; a later line with the same key replaces
                            // the earlier value.
                            val pair = line.split(
                                "=".toRegex(),
                                limit = 2
                            ).toTypedArray()
                            props[pair[0]] = pair[1]
                        }
                    }

                    val outputHeight =
                        props["config.height"]?.toIntOrNull()
                    val outputWidth =
                        props["config.width"]?.toIntOrNull()
                    val frameRate =
                        props["config.frame-rate"]?.toIntOrNull()
                    val bitRate =
                        props["config.bit-rate"]?.toIntOrNull()
                    val id = props["segment.id"]?.toIntOrNull()
                    // A missing or unparsable timestamp becomes null, and the check below then
                    // discards the replay.
                    val timestamp: Date? = try {
                        DateUtils.parseDate(
                            props["segment.timestamp"] ?: ""
                        )
                    } catch (ignored: Throwable) {
                        null
                    }
                    val replayType: SentryReplayEvent.ReplayType? = try {
                        SentryReplayEvent.ReplayType.valueOf(
                            props["replay.type"]
                                ?: ""
                        )
                    } catch (ignored: Throwable) {
                        null
                    }
                    // Any missing number, a segment id of -1, a bad timestamp or an unknown replay
                    // type discards the whole replay folder.
                    if (outputHeight == null ||
                        outputWidth == null ||
                        frameRate == null ||
                        bitRate == null ||
                        id == null ||
                        id == -1 ||
                        timestamp == null ||
                        replayType == null
                    ) {
                        currentOptions.logger.g(
                            SentryLevel.DEBUG,
                            "Incorrect segment values found for replay: %s, deleting the replay",
                            replayId
                        )

                        // something is wrong with the config, discarding the replay
                        LoaderCallback.deleteRecursively(dir)
                        return@fromDisk null
                    }

                    // Both scale factors are fixed at 1.0, so the stored width and height are used
                    // as they are.
                    val outputVideoFile = ScreenshotRecorderConfig(
                        outputWidth,
                        outputHeight,
                        1.0f,
                        1.0f,
                        frameRate,
                        bitRate
                    )

                    val segmentWriter = ReplayCache(
                        currentOptions,
                        replayId
                    )
                    // The file listing is run for its filter's effect; the frames are then read
                    // from e0 of the same cache object.
                    segmentWriter.h()?.listFiles(
                        com.google.firebase.crashlytics.internal.persistence.b_2(2, segmentWriter)
                    )
                    val frames = segmentWriter.e0
                    if (frames.isEmpty()) {
                        currentOptions.logger.g(
                            SentryLevel.DEBUG,
                            "No frames found for replay: %s, deleting the replay",
                            replayId
                        )

                        // if for whatever reason there were no frames, discarding the replay
                        LoaderCallback.deleteRecursively(dir)
                        return@fromDisk null
                    }
                    // Frames are sorted by their b value so first and last give the earliest and
                    // latest frame.
                    frames.sortBy { it.b }

                    // A session replay keeps its stored segment id as the video index; any other
                    // type starts at 0.
                    val videoIndex =
                        if (replayType == SentryReplayEvent.ReplayType.SESSION) id else 0
                    val segmentStartTimestamp = if (replayType == SentryReplayEvent.ReplayType.SESSION) {
                        timestamp
                    } else {
                        DateUtils.dateFromMillis(
                            frames.first().b
                        )
                    }
                    // Duration runs from the segment start to the last frame plus one frame: last
                    // frame at 5000 ms, start at 2000 ms and 10 fps give 5000 - 2000 + 100 = 3100
                    // ms.
                    val duration = frames.last().b - segmentStartTimestamp.time + (1000 / frameRate)

                    // A stored recording is deserialized with the options' serializer; a missing
                    // key or null list gives an empty list.
                    val replayRecording =
                        props["replay.recording"]?.let {
                            val recording = currentOptions.serializer.a(
                                StringReader(it),
                                ReplayRecording::class.java
                            )
                            if (recording?.Y != null) LinkedList(recording.Y) else null
                        } ?: emptyList()

                    val replayScreen = props["replay.screen-at-start"]

                    LastSegmentData(
                        outputVideoFile,
                        segmentWriter,
                        segmentStartTimestamp,
                        videoIndex,
                        duration,
                        replayType,
                        replayScreen,
                        replayRecording.sortedBy { it.timestamp }
                    )
                }

                // Any discard path above ends here with E called on an empty string.
                if (lastSegment == null) {
                    integration.E("")
                    return
                }

                // Stored breadcrumbs are read back as a list; if the value is not a List, the cast
                // gives null and null is passed on.
                @Suppress("UNCHECKED_CAST")
                val breadcrumbs = observer.b(
                    integration.options,
                    "breadcrumbs.json",
                    List::class.java
                ) as? List<io.sentry.Breadcrumb>

                val recorderConfig = lastSegment.a
                val replayEnvelope = io.sentry.android.replay.capture.j_2.a(
                    integration.a0,
                    integration.options,
                    lastSegment.e,
                    lastSegment.c,
                    replayId,
                    lastSegment.d,
                    recorderConfig.b,
                    recorderConfig.a,
                    lastSegment.f,
                    lastSegment.b,
                    recorderConfig.e,
                    recorderConfig.f,
                    lastSegment.g,
                    breadcrumbs,
                    LinkedList(lastSegment.h)
                )

                // Only a result of that exact type is sent, and only if a0 is not null; E still
                // gets the id whether or not anything was sent.
                if (replayEnvelope is io.sentry.android.replay.capture.k_2) {
                    // hint for Session Replay
                    val hint = J1_2.l(
                        io.sentry.android.replay.k_2()
                    )
                    val hub = integration.a0
                    if (hub != null) {
                        hint.g = replayEnvelope.b
                        hub.t(replayEnvelope.a, hint)
                    }
                }

                integration.E(replayIdJson)
            }
            21 -> {
                val recorder = target as io.sentry.android.replay.r_2
                // The swap runs only while X reads false.
                if (!recorder.X.get()) {
                    val swap = SwapFunction(16, recorder)
                    try {
                        // Both values are read lazily; if either is null, nothing is changed.
                        val windowManager = (io.sentry.android.replay.x_2.b as Lazy<*>).value
                        if (windowManager != null) {
                            val viewsField = (io.sentry.android.replay.x_2.c as Lazy<*>).value as Field?
                            if (viewsField != null) {
                                @Suppress("UNCHECKED_CAST")
                                val rootViews = viewsField.get(windowManager) as ArrayList<View>
                                // The field is written back with whatever the swap returns for the
                                // current root view list.
                                viewsField.set(windowManager, swap.invoke(rootViews))
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
            22 -> {
                val recorder = target as io.sentry.android.replay.z_2
                val currentRecorder = recorder.e0
                if (currentRecorder != null) {
                    val options = currentRecorder.Y
                    // When j0 is false nothing is captured; the debug line is logged only if the
                    // sessionReplay flag l is set.
                    if (!currentRecorder.j0.get()) {
                        if (options.sessionReplay.l) {
                            options.logger.g(
                                SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot"
                            )
                        }
                    } else if (currentRecorder.i0.get() || !currentRecorder.k0.get()) {
                        val view = currentRecorder.c0?.get()
                        // A missing, zero-sized or hidden root view is skipped with a debug log,
                        // since there is nothing to capture.
                        if (view == null ||
                            view.width <= 0 ||
                            view.height <= 0 ||
                            !view.isShown
                        ) {
                            options.logger.g(
                                SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot"
                            )
                        } else {
                            val window = S1_2.o(view)
                            if (window == null) {
                                options.logger.g(
                                    SentryLevel.DEBUG,
                                    "Window is invalid, not capturing screenshot"
                                )
                            } else {
                                // The capture task is posted to the handler held in Z, so it runs
                                // later on that handler's thread, not inside this run.
                                val captureTask = CaptureRunnable(currentRecorder, window, view, 17)
                                val mainHandler: TaggedHolder = currentRecorder.Z
                                (mainHandler.value as Handler).post(captureTask)
                            }
                        }
                    } else {
                        currentRecorder.b0.O(currentRecorder.f0)
                    }
                }
            }
            23 -> {
                target as PersistingScopeObserver
                // Only an IOException from clearing is caught and logged at ERROR level; other
                // exceptions pass up.
                try {
                    (target.b.a() as io.sentry.cache.tape.f_2<*>).clear()
                } catch (error: IOException) {
                    target.a.logger.o(
                        SentryLevel.ERROR,
                        "Failed to clear breadcrumbs from file queue",
                        error
                    )
                }
            }
            24 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone.
                if (activity.isFinishing) {
                    return
                }

                // API 28 and up always use the plain recreate().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    return
                }

                // API 26 and 27 relaunch through the activity thread; older versions recreate directly.
                val needsRelaunchCall =
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                // The reflective path is tried only if the relaunch method exists when it is
                // needed, and at least one of the two stop methods was found; otherwise plain
                // recreate() is used.
                if ((!needsRelaunchCall || relaunchMethod != null) &&
                    (ActivityRecreator.fallbackStopMethod != null || ActivityRecreator.primaryStopMethod != null)
                ) {
                    try {
                        val token = ActivityRecreator.tokenField.get(activity)
                        val activityThread = if (token != null) ActivityRecreator.mainThreadField.get(activity) else null
                        if (token != null && activityThread != null) {
                            val application = activity.application
                            val callbacks = LifecycleCheckCallbacks(activity)
                            // The callbacks are registered before the relaunch so they can see the
                            // lifecycle events it causes.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val mainHandler = ActivityRecreator.mainHandler
                            // The token is set through the main handler, so it is assigned only
                            // after the current main-thread work ends.
                            mainHandler.post { callbacks.recreatingToken = token }
                            try {
                                if (needsRelaunchCall) {
                                    relaunchMethod!!.invoke(
                                        activityThread, token, null, null, 0, false, null, null, false, false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // Unregistering is also posted, so it happens after the token
                                // assignment queued above; it is queued even if the relaunch
                                // throws.
                                mainHandler.post { application.unregisterActivityLifecycleCallbacks(callbacks) }
                            }
                            return
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                // Reached when the reflective path is skipped, fails, or finds a null token or
                // thread.
                activity.recreate()
            }
            25 -> {
                (target as DeferredCall).invoke()
            }
            26 -> {
                val manager = target as AndroidContentCaptureManager
                // All work, including clearing j0 at the end, happens only when d() returns true.
                if (manager.d()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        val view = manager.X
                        view.p(true)
                        val difference = manager.h0
                        val oldNodes = difference.keys
                        val metadata = difference.metadata
                        // Walks every occupied slot of the previous node set, eight slots per metadata word.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Words that pass this mask test hold at least one marker byte
                                // below 0x80; words that fail it are skipped without reading their
                                // slots.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For every word before the last this gives 8; for the last
                                    // word, i - lastIndex is 0, its inverse shifted right by 31 is
                                    // 1, and so 7 slots are scanned.
                                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until slotCount) {
                                        // A low byte below 0x80 marks an occupied slot, and its
                                        // key index is word times eight plus slot, so word 2, slot
                                        // 3 reads key 19.
                                        if ((slot and 0xFFL) < 0x80L) {
                                            val oldNode = oldNodes[(i shl 3) + j]
                                            // A node from the old set that is not in the current
                                            // set from c() gets a disappear event queued, and d0
                                            // is signalled.
                                            if (!manager.c().contains(oldNode)) {
                                                manager.a0.add(
                                                    ContentCaptureEvent(
                                                        oldNode,
                                                        manager.g0,
                                                        ContentCaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                // trySend does not suspend, so the signal is dropped
                                                // rather than waited on if the channel cannot take
                                                // it.
                                                manager.d0.trySend(Unit)
                                            }
                                        }
                                        // Shifting by 8 brings the next slot's marker byte into
                                        // the low bits for the next pass.
                                        slot = slot shr 8
                                    }
                                    // A count below 8 only happens on the last word, so the scan
                                    // stops there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent after the disappear pass, starting from the
                            // semantics owner's root.
                            manager.g(view.semanticsOwner.a(), manager.i0)
                        } finally {
                            Trace.endSection()
                        }
                        manager.a(manager.c())
                        manager.k()
                        // j0 is cleared only after all steps succeed; if one throws, it keeps its
                        // value, and the outer trace section still ends.
                        manager.j0 = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            27 -> {
                val button = target as MaterialButton
                // Kind 27 calls a() on the button; nothing else happens here.
                button.a()
            }
            28 -> {
                target as CarouselLayoutManager
                // Kind 28 calls q0() on the carousel layout manager; nothing else happens here.
                target.q0()
            }
            else -> {
                // Every unmatched kind ends here, so the target must be a WorkDispatcher whose
                // executor is a TaskRunner, or the cast throws.
                target as WorkDispatcher
                // The task is only submitted here; it runs later on the runner's executor, not
                // inside this run.
                val task = io.sentry.android.replay.capture.f_2(12, target)
                (target.executor as TaskRunner).submit(task)
            }
        }
    }
}
