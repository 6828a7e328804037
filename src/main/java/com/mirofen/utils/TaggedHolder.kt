/*
 * Wraps one value with an int kind that decides which listener or builder role an instance fills.
 * Most methods cast the held value to the type their role needs, so calling a method that does not
 * match the kind makes the cast fail. Constructors either take the value directly or build it from
 * the kind, and kind 8 then writes image capture defaults into its options. The roles cover camera
 * config building, session and future failure handling, location delivery, latch counting,
 * deferred deep link responses, menu callbacks, consent source storage and Sentry exception
 * collection. Instances share nothing except what the held value itself holds.
 */
package com.mirofen.utils

import callbacks.LocationHandler

import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import cameraconfig.CaptureUseCaseConfig
import androidx.camera.core.impl.OptionsBundle as ImmutableOptions
import cameraconfig.MutableConfigHolder
import cameraconfig.MutableOptions
import androidx.camera.core.impl.Config as OptionsConfig
import cameraconfig.UseCaseConfigBuilder
import cameraconfig.UseCaseOptions

import androidx.camera.core.internal.TargetConfig as TargetOptions

import androidx.camera.core.ImageCapture as ImageCaptureUseCase

import capturesession.SessionController
import capturesession.SessionStates

import compat.ApiCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsCompat

import delegate.WindowDelegate

import dynamicrange.DefaultDynamicRanges
import dynamicrange.ProfilesDynamicRanges

import androidx.emoji2.viewsintegration.EmojiEditTextHelper as EditTextHelper

import function.ValueConsumer

import futureutil.FutureListener

import legacy.LegacyHelper

import listeners.ValueListener

import location.LocationClient
import location.LocationNotifier

import measurement.ConsentSource
import measurement.ConsentType
import measurement.AppEventLogger
import measurement.LogEventTask
import measurement.MeasurementHub
import measurement.MeasurementService
import measurement.NetworkCallback

import androidx.appcompat.view.menu.MenuBuilder as ActionMenu
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback

import quirks.DeviceQuirks

import io.sentry.SentryStackTraceFactory as StackTraceFactory

import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener

import widgets.StateListener

import android.app.BroadcastOptions
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.location.Location
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk

import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds a single value together with an int [kind]; the kind selects which role the
 * instance plays and how the held value is used by the callbacks below.
 */
open class TaggedHolder : FutureListener, UseCaseConfigBuilder, MutableConfigHolder, ValueListener,
    NetworkCallback, AppEventLogger, SuccessListener, FailureListener, CancelListener, MenuCallback, LocationNotifier<TaggedHolder> {

    /**
     * The value is never reassigned, so the role fixed at construction holds for the whole life of
     * the instance.
     */
    @JvmField
    val value: Any?

    @JvmField
    var kind: Int

    /**
     * Stores the pair as given and does not check that the value fits the kind.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Wraps existing options as kind 8, then writes defaults into that same options object. It
     * throws if the options already name a target class other than ImageCapture.
     */
    constructor(z: MutableOptions) : this(8, z) {
        applyImageCaptureDefaults()
    }

    /**
     * Kind 14 holds a new helper built around the given field, and the field itself is not stored.
     */
    constructor(input: EditText) {
        this.kind = 14
        this.value = EditTextHelper(input)
    }

    /**
     * Kind 19 keeps its own copy of the map. Later putSource or setSourceFromPriority calls change
     * only that copy, and changes to the caller's map do not reach it.
     */
    constructor(sources: EnumMap<ConsentType, ConsentSource>) {
        this.kind = 19
        this.value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(sources) }
    }

    /**
     * Builds the value from the kind alone. Kind 8 gets fresh options, 15 picks by whether the SDK
     * is at least P, 19 gets an empty consent map, 25 a main-looper Handler and 27 a latch with
     * count 1. Any other kind looks up a device quirk.
     */
    constructor(kind: Int) : this(
        kind, when (kind) {
            8 -> {
                MutableOptions.create()
            }

            15 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) io.sentry.hints.i_2(12) else LegacyHelper(13)
            }

            19 -> {
                EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            }

            25 -> {
                Handler(Looper.getMainLooper())
            }

            27 -> {
                // With a count of 1, a single countDown from onSuccess, onFailure or onCanceled
                // opens the latch.
                CountDownLatch(1)
            }

            else -> {
                DeviceQuirks.QUIRKS.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            }
        }
    ) {
        // Defaults run only after the delegated constructor has stored the options, because
        // applyImageCaptureDefaults reads them from value.
        if (kind == 8) {
            applyImageCaptureDefaults()
        }
    }

    /**
     * Kind 21 wraps the measurement service that logEvent casts back.
     */
    constructor(o1: MeasurementService) {
        this.kind = 21
        this.value = o1
    }

    /**
     * Checks the configured target class and fills in the image capture type, target class
     * and a generated target name where missing.
     */
    private fun applyImageCaptureDefaults() {
        // Precondition: value must be MutableOptions. Both callers meet it because both use kind
        // 8.
        val options = value as MutableOptions
        var target: Any? = null
        // retrieve throws IllegalArgumentException for an absent option, so the catch turns "not
        // set" into null.
        try {
            target = options.retrieve(TargetOptions.OPTION_TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        // A missing target class or ImageCapture passes. Any other class means the options were
        // built for another use case, and construction fails.
        val ofTarget = target as Class<*>?
        if (ofTarget != null && ofTarget != ImageCaptureUseCase::class.java) {
            throw IllegalArgumentException(
                "Invalid target class configuration for " + this + ": " + ofTarget
            )
        }
        // Capture type and target class are overwritten every time. The name below is written only
        // when none exists, so a name chosen by the caller is kept.
        options.insert(UseCaseOptions.OPTION_CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE)
        options.insert(TargetOptions.OPTION_TARGET_CLASS, ImageCaptureUseCase::class.java)
        var id: Any? = null
        try {
            id = options.retrieve(TargetOptions.OPTION_TARGET_NAME)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        if (id == null) {
            // Example: androidx.camera.core.ImageCapture- followed by a random UUID, which is
            // unique for each options object.
            val captureName: String = ImageCaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insert(TargetOptions.OPTION_TARGET_NAME, captureName)
        }
    }

    /**
     * A null or empty first argument drops the event and logs an error with the second argument.
     * Otherwise the work is posted to the service's worker instead of running on the caller's
     * thread.
     */
    override fun logEvent(str: String?, str2: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(str)
        val service = value as MeasurementService
        if (empty) {
            // If the hub is null, the event is dropped with no log at all.
            val hub = service.hub
            if (hub != null) {
                val log = hub.log
                MeasurementHub.checkComponent(log)
                log.errors.logWithArg(str2, "AppId not known when logging event")
            }
            return
        }
        service.getWorker().post(LogEventTask(this, str, str2, bundle))
    }

    /**
     * Kind 1 treats the throwable as a failure to open a session. Every other kind passes it to
     * the held value's d method.
     */
    override fun onFailed(th: Throwable) {
        when (kind) {
            1 -> {
                val session = value as SessionController
                // The opener is stopped and the state is read under the session lock, so the state
                // cannot change between the check and finishClose.
                synchronized(session.lock) {
                    session.opener.stop()
                    val state = SessionStates.indexOf(session.state)
                    // Only states at indices 3, 5 and 6 close the session, and a
                    // CancellationException never does. In every other case the opener is merely
                    // stopped.
                    if ((state == 3 || state == 5 || state == 6) && th !is CancellationException) {
                        L1_2.J("CaptureSession", "Opening session with fail " + SessionStates.nameOf(session.state), th)
                        session.finishClose()
                    }
                }
            }

            else ->
                (value as androidx.concurrent.futures.k_2<*>).d(th)
        }

    }

    /**
     * Takes the newest location from the held [LocationResult]. When there is one, location
     * updates are stopped for [t] and the location is passed on; otherwise updates are requested again.
     */
    override fun deliverLocation(t: TaggedHolder) {
        // The last entry in the list is used. Example: three locations give size 3, decremented to
        // 2, so index 2 is read. An empty list gives null, which leads to a new update request.
        val result = value as LocationResult
        val locations = result.X
        var size = locations.size
        val location: Location?
        if (size == 0) {
            location = null
        } else {
            size--
            location = locations.get(size) as Location
        }
        val helper = t.value as com.google.crypto.tink.internal.t_2
        if (location != null) {
            // A missing client fails with the same exception type and message Kotlin uses for an
            // unset lateinit property. The else branch does the same for the request.
            val client = helper.d as LocationClient?
                ?: throw UninitializedPropertyAccessException("lateinit property fusedLocationClient has not been initialized")
            // Updates for t are removed before the location handler is invoked.
            client.removeUpdates(t)
            (helper.c as LocationHandler).invoke(location)
        } else {
            val client = helper.d as LocationClient?
                ?: throw UninitializedPropertyAccessException("lateinit property fusedLocationClient has not been initialized")
            val request = helper.e_2 as LocationRequest?
                ?: throw UninitializedPropertyAccessException("lateinit property locationRequest has not been initialized")
            // Registers t again on the main looper. The !! throws if requestUpdates returns null.
            client.requestUpdates(request, t, Looper.getMainLooper())!!
        }
    }


    /**
     * Failure and cancellation release the latch just as success does, so a waiter resumes
     * whatever the outcome.
     */
    override fun onFailure(exception: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /**
     * The error is only logged. Nothing is rethrown and no latch is counted down.
     */
    override fun onError(th: Throwable) {
        L1_2.l("ObserverToConsumerAdapter", "Unexpected error in Observable", th)
    }

    /**
     * Kind 1 only casts the result to Void and ignores it. Kind 13 completes the held value with
     * the result. Any other kind counts the latch down.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val ignored = result as Void?
                return
            }

            13 -> {
                (value as androidx.concurrent.futures.k_2<Any?>).apply {
                    // If completing with the result throws, the throwable goes to d on the same
                    // object instead of escaping to the caller.
                    try {
                        b(result)
                    } catch (e: Throwable) {
                        d(e)
                    }
                }
                return
            }

            else -> (value as CountDownLatch).countDown()
        }
    }


    /**
     * Codes 200, 204 and 304 count as success. Any other code logs a warning with the code and
     * exception, then returns.
     */
    override fun onResponse(responseCode: Int, exception: IOException?, responseBodyString: ByteArray?) {
        val hub = this.value as MeasurementHub
        val log = hub.log
        if (responseCode != 200 && responseCode != 204 && responseCode != 304) {
            MeasurementHub.checkComponent(log)
            log.warnings.logWithTwoArgs(responseCode, "Network Request for Deferred Deep Link failed. response, exception", exception)
            return
        }
        // The retrieved flag is set before the body is parsed, so an empty or malformed body still
        // marks the deep link as fetched.
        if (exception == null) {
            val prefs = hub.prefs
            MeasurementHub.checkInitialized(prefs)
            prefs.deepLinkRetrieved.set(true)
            // A null or zero-length body falls through to the "response empty" log below.
            if (responseBodyString != null && responseBodyString.size != 0) {
                try {
                    // Kotlin's String(ByteArray) decodes the body as UTF-8. Only malformed JSON
                    // reaches the JSONException catch.
                    val response = JSONObject(String(responseBodyString))
                    // Missing keys read as empty strings, and the timestamp reads as 0.0, so
                    // absent fields never throw here.
                    val optString = response.optString("deeplink", "")
                    if (TextUtils.isEmpty(optString)) {
                        MeasurementHub.checkComponent(log)
                        log.verbose.log("Deferred Deep Link is empty.")
                        return
                    }
                    val str2 = response.optString("gclid", "")
                    val str3 = response.optString("gbraid", "")
                    val str4 = response.optString("gad_source", "")
                    val optDouble = response.optDouble("timestamp", 0.0)
                    val bundle = Bundle()
                    val deepLinkHelper = hub.deepLinkHelper
                    MeasurementHub.checkInitialized(deepLinkHelper)
                    val helperHub = deepLinkHelper.Y as MeasurementHub
                    if (!TextUtils.isEmpty(optString)) {
                        val context = helperHub.context
                        // The link is accepted only when some activity resolves a VIEW intent for
                        // it. Otherwise the validation warning below logs gclid, gbraid and the
                        // link.
                        val activities = context.packageManager.queryIntentActivities(
                            Intent(Intent.ACTION_VIEW, Uri.parse(optString)), 0
                        )
                        if (activities != null && !activities.isEmpty()) {
                            // gbraid and gad_source are added only when non-empty, but gclid and
                            // the _cis marker are always added, even when gclid is empty.
                            if (!TextUtils.isEmpty(str3)) {
                                bundle.putString("gbraid", str3)
                            }
                            if (!TextUtils.isEmpty(str4)) {
                                bundle.putString("gad_source", str4)
                            }
                            bundle.putString("gclid", str2)
                            bundle.putString("_cis", "ddp")
                            // The event is logged before the link is saved, so it is recorded even
                            // if saving fails.
                            hub.events.logEvent("auto", "_cmp", bundle)
                            if (TextUtils.isEmpty(optString)) {
                                return
                            }
                            try {
                                val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                                editor.putString("deeplink", optString)
                                // The double timestamp is stored as its raw bits in a long, so
                                // readers must convert it back with longBitsToDouble. Example: 0.0
                                // is stored as 0.
                                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(optDouble))
                                // If the commit fails, the method returns quietly and sends no
                                // broadcast.
                                if (!editor.commit()) {
                                    return
                                }
                            } catch (e: RuntimeException) {
                                // Runtime errors from the preference store are logged, and no
                                // broadcast is sent.
                                val helperLog = helperHub.log
                                MeasurementHub.checkComponent(helperLog)
                                helperLog.errors.logWithArg(e, "Failed to persist Deferred Deep Link. exception")
                                return
                            }
                            val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                            val broadcastContext = helperHub.context
                            // Below API 34 a plain broadcast is sent. From API 34 on, basic
                            // broadcast options prepared through ApiCompat are sent with it.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                broadcastContext.sendBroadcast(intent)
                                return
                            }
                            ApiCompat.sendBroadcast(broadcastContext, intent, ApiCompat.prepareOptions(BroadcastOptions.makeBasic()).toBundle())
                            return
                        }
                    }
                    MeasurementHub.checkComponent(log)
                    log.warnings.logWithThreeArgs(
                        "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                        str2, str3, optString
                    )
                    return
                } catch (e2: JSONException) {
                    MeasurementHub.checkComponent(log)
                    log.errors.logWithArg(e2, "Failed to parse the Deferred Deep Link response. exception")
                    return
                }
            }
            MeasurementHub.checkComponent(log)
            log.verbose.log("Deferred Deep Link response empty.")
            return
        }
        // Reached when a success code arrives together with a non-null exception.
        MeasurementHub.checkComponent(log)
        log.warnings.logWithTwoArgs(responseCode, "Network Request for Deferred Deep Link failed. response, exception", exception)
    }

    /**
     * Returns the live options, so edits made through this result show up in later
     * getUseCaseConfig calls.
     */
    override fun getMutableConfig(): OptionsConfig {
        return value as MutableOptions
    }

    override fun getUseCaseConfig(): UseCaseOptions {
        // Builds a new config object on every call, from the options at that moment.
        return CaptureUseCaseConfig(ImmutableOptions.from(value as MutableOptions))
    }

    /**
     * allMenusAreClosing is ignored, and the delegate closes the given menu either way.
     */
    override fun onCloseMenu(menu: ActionMenu, allMenusAreClosing: Boolean) {
        (value as WindowDelegate).closeMenu(menu)
    }

    /**
     * Tells the window callback, if there is one, that the menu opened. It returns true whether or
     * not a callback exists.
     */
    override fun onOpenSubMenu(menu: ActionMenu): Boolean {
        val callback = (value as WindowDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * The parameter shadows the field, so this.value is needed to reach the held consumer.
     */
    override fun onValue(value: Any?) {
        (this.value as ValueConsumer).accept(value)
    }

    /**
     * Walks the cause chain of [throwable] (and, recursively, its suppressed exceptions) and
     * adds one Sentry exception per throwable to the front of [sentryExceptions].
     */
    fun collectExceptions(
        throwable: Throwable?, exceptionId: AtomicInteger, processedThrowables: HashSet<Throwable>,
        sentryExceptions: ArrayDeque<io.sentry.protocol.r_2>, parentExceptionId: String?
    ) {
        // The parameters are copied into vars so the loop can step to each cause and reset the
        // label.
        var throwable = throwable
        var parentExceptionId = parentExceptionId
        // Starts at the counter's value. After each pass it holds the id just given to the
        // previous throwable in the chain.
        var currentParallelId = exceptionId.get()
        // add returns false for a throwable already seen. That stops cycles through cause or
        // suppressed links and duplicates across recursive calls.
        while (throwable != null && processedThrowables.add(throwable)) {
            // The first throwable keeps the label passed in. Each later cause gets "chained",
            // because the label is reset to null at the end of every pass.
            if (parentExceptionId == null) {
                parentExceptionId = "chained"
            }
            var current: Throwable = throwable
            // If current is an a_2, the mechanism, thread and snapshot flag come from it, and its
            // Y throwable is reported in its place. Otherwise a fresh mechanism and the current
            // thread are used.
            val isAggregate: Boolean = current is io.sentry.exception.a_2
            val thread: Thread
            val snapshot: Boolean
            val mechanism: io.sentry.protocol.j_2
            if (isAggregate) {
                val mechanismThrowable = current as io.sentry.exception.a_2
                mechanism = mechanismThrowable.X
                val inner: Throwable = mechanismThrowable.Y
                thread = mechanismThrowable.Z
                snapshot = mechanismThrowable.a0
                current = inner
            } else {
                mechanism = io.sentry.protocol.j_2()
                thread = Thread.currentThread()
                snapshot = false
            }
            val includeFrames = false == mechanism.a0
            val stackTrace = current.stackTrace
            val frames = (value as StackTraceFactory).getStackFrames(stackTrace, includeFrames)
            // addFirst puts each throwable in front of those visited earlier. Example: A caused by
            // B ends as [B, A].
            sentryExceptions.addFirst(createSentryException(current, mechanism, thread.id, frames, snapshot))
            if (mechanism.X == null) {
                mechanism.X = parentExceptionId
            }
            // The previous id is recorded only while the counter is non-negative. Example: with a
            // start of -1, the first entry records nothing and gets 0, and its cause records 0 and
            // gets 1.
            if (exceptionId.get() >= 0) {
                mechanism.f0 = currentParallelId
            }
            currentParallelId = exceptionId.incrementAndGet()
            mechanism.e0 = currentParallelId
            // Suppressed throwables recurse with the label "suppressed" before the loop moves on
            // to the cause. They share the counter and the seen set, so ids stay unique.
            val suppressed = current.suppressed
            if (suppressed != null && suppressed.size > 0) {
                for (suppressedThrowable in suppressed) {
                    collectExceptions(suppressedThrowable, exceptionId, processedThrowables, sentryExceptions, "suppressed")
                }
            }
            // The loop follows the cause of the unwrapped throwable, not the cause of the wrapper.
            throwable = current.cause
            parentExceptionId = null
        }
    }

    /**
     * The plane accessors cast value without checking the kind.
     */
    fun getBuffer(): ByteBuffer {
        return (value as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (value as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (value as Image.Plane).rowStride
    }

    fun hideView(view: View) {
        // Visibility changes only for a view that has a parent, but the listener gets state 0
        // either way.
        val parent = view.parent
        if (parent != null) {
            view.setVisibility(View.GONE)
        }
        (value as StateListener).onStateChanged(0)
    }

    /**
     * Maps a numeric source code to a [ConsentSource] and stores it for [type];
     * unknown codes store [ConsentSource.UNSET].
     */
    fun setSourceFromPriority(type: ConsentType, sourceCode: Int) {
        // Example: code -30 stores TCF, and code 7 matches no branch, so it stores UNSET.
        var source = ConsentSource.UNSET
        when (sourceCode) {
            0 -> source = ConsentSource.API
            -10 -> source = ConsentSource.MANIFEST
            -20 -> source = ConsentSource.API
            -30 -> source = ConsentSource.TCF
            30 -> source = ConsentSource.INITIALIZATION
        }
        (this.value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    /**
     * Stores [source] for [type].
     */
    fun putSource(type: ConsentType, source: ConsentSource) {
        (this.value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }


    /**
     * Kind 19 gives "1" followed by one code per ConsentType in declaration order, using UNSET for
     * missing types. Other kinds use the default from Any.
     */
    override fun toString(): String {
        when (kind) {
            19 -> {
                val result = StringBuilder("1")
                for (element in ConsentType.values()) {
                    var status = (value as EnumMap<ConsentType, ConsentSource>)[element]
                    if (status == null) {
                        status = ConsentSource.UNSET
                    }
                    result.append(status.code)
                }
                return result.toString()
            }
        }

        return super.toString()
    }

    companion object {

        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsCompat): TaggedHolder {
            // A new kind 5 holder is made only on API 33 or higher with non-null profiles. Every
            // other case returns DefaultDynamicRanges.DEFAULT.
            val sdk = Build.VERSION.SDK_INT
            var holder: TaggedHolder? = null
            if (sdk >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)
                if (profiles != null) {
                    n2_2.h(
                        sdk >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."
                    )
                    holder = TaggedHolder(5, ProfilesDynamicRanges(profiles))
                }
            }
            return holder ?: DefaultDynamicRanges.DEFAULT
        }

        @JvmStatic
        fun createSentryException(
            throwable: Throwable,
            mechanism: io.sentry.protocol.j_2?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean
        ): io.sentry.protocol.r_2 {
            // The short name is the class name with the package prefix removed. Example:
            // java.io.IOException gives IOException and package java.io. A class with no package
            // keeps its full name and gets a null package.
            val p = throwable.javaClass.getPackage()
            var name = throwable.javaClass.name
            val sentryException = io.sentry.protocol.r_2()
            val message = throwable.message
            if (p != null) {
                name = name.replace(p.name + ".", "")
            }
            val pname = if (p != null) p.name else null
            // A null or empty frame list leaves the exception without a stack trace object.
            if (frames != null && !frames.isEmpty()) {
                val stackTrace = io.sentry.protocol.x_2(frames)
                if (snapshot) {
                    stackTrace.Z = true
                }
                sentryException.b0 = stackTrace
            }
            sentryException.a0 = threadId
            sentryException.X = name
            sentryException.c0 = mechanism
            sentryException.Z = pname
            sentryException.Y = message
            return sentryException
        }

        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean
        ): TaggedHolder {
            // Kind 2 wraps the platform item info, and the heading argument is always passed as
            // false.
            return TaggedHolder(
                2, AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected
                )
            )
        }
    }
}
