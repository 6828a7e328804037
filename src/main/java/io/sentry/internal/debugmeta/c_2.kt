/*
 * Acts as one of many unrelated helpers, chosen by the mode code X that each constructor sets,
 * with Y and Z holding that mode's objects. Every method casts Y or Z to the types its own mode
 * expects, so a method called on an instance built for another mode fails with ClassCastException.
 * The modes cover use-case attachment per camera, item-holder pre and post info kept in pooled
 * records, camera manager calls, preference-backed dynamic content, screen polling callbacks,
 * thread lists for error events, debug-meta property loading and registries that refuse
 * conflicting entries. Aside from the emoji mode replacing Y on first use and the countdown field,
 * the state is fixed at construction.
 */
package io.sentry.internal.debugmeta

import camera.CameraAvailabilityCallback
import camera.ExecutorStateCallback
import camera.SurfaceCombinationTable

import cameracompat.CameraAccessFailure
import cameracompat.CameraManagerWrapper
import cameracompat.ExecutorAvailabilityCallback

import cameracore.CameraInitException

import params.LivenessConfigParams
import liveness.MessengerCompatProxy

import shared.EmojiSpanFactory
import shared.ValueHolder

import usecase.SessionConfigCollector
import usecase.UseCaseConfiguration
import usecase.UseCaseEntry
import usecase.UseCaseSessionConfig
import usecase.UseCaseStreamSpec

import binding.ModeHolder
import binding.ValuePair

import handler.MainThreadHandler

import detection.LivenessListener

import app.aadhaar.PersonalDetailsFragment

import targets.TargetValue

import collection.IndexedMap
import collection.LongKeyedArray
import collection.SparseMarkers

import measurement.EventInterceptor
import measurement.MeasurementRuntime

import recycler.HolderInfoRecord
import recycler.ItemViewHolder

import iteminfo.ItemInfo

import io.sentry.SentryStackTraceFactory as StackTraceFactory

import util.Helpers

import app.tasks2.RetryAction as LazyInitializer

import quirks.DeviceQuirkRegistry

import lazyvalue.LazyValue

import executor.CameraExecutor

import primitives.WrapperDefinition


import graphics.InsetValues

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.Button

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.m_2

import com.mirofen.models.DynamicContentResponse
import com.mirofen.models.ScreenContent
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityVkycStatus
import com.mirofen.ui.OTPActivity
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.MarkForClosureViewModel
import com.mirofen.viewmodel.OTPViewModel
import com.mirofen.viewmodel.PannydropViewModel
import com.mirofen.viewmodel.PersonalDetailsViewModel
import com.mirofen.viewmodel.VkycStatusViewModel
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.T_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.material.button.MaterialButton
import com.google.crypto.tink.internal.s_2
import com.google.gson.Gson

import io.sentry.SentryLevel as P1_2
import io.sentry.Q_2
import io.sentry.android.core.u_2
import io.sentry.SentryOptions as f2_2
import io.sentry.hints.i_2
import io.sentry.protocol.x_2
import io.sentry.protocol.y_2
import io.sentry.y2_2

import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.Enumeration
import java.util.Objects
import java.util.Properties

/**
 * Shared implementation whose behaviour is selected by [X]; [Y] and [Z] hold the state for that mode.
 */
class c_2 : a_2, LifecycleCallback, m_2, EventInterceptor {
    /**
     * Mode code read by every switch. Some constructors fix it (0, 1, 2, 4, 6, 17, 18, 20, 21, 22,
     * 23, 24) and others take it from the caller. The lifecycle callbacks handle 11 to 14 and
     * treat any other value as the OTPActivity mode.
     */
    @JvmField
    val X: Int

    /**
     * A var only because f() replaces a null Y with a span builder the first time it adds a span.
     * In every other mode it stays as the constructor left it.
     */
    @JvmField
    var Y: Any?

    @JvmField
    val Z: Any?

    constructor(mode: Int, first: Any?, second: Any?) {
        // Nothing is checked here, so first and second must match what the methods for mode cast
        // them to. For modes 11 to 14 and the fallback, first is the view model and second is the
        // fragment or activity.
        X = mode
        Y = first
        Z = second
    }

    constructor(params: LivenessConfigParams, listener: LivenessListener, variant: Int) {
        // variant is ignored and the mode is always 6. Unlike the generic constructor, the
        // listener goes to Y and the params go to Z.
        X = 6
        Z = params
        Y = listener
    }

    constructor(layout: ConstraintLayout, content: Any?, view: View, mode: Int) {
        // The layout is not stored. Only the content and the view are kept.
        X = mode
        Y = content
        Z = view
    }

    /**
     * Picks the wrapper from the binder's interface descriptor, so exactly one of Y (a platform
     * Messenger) or Z (a compat proxy) is non-null. Reading the descriptor can itself throw
     * RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        X = 4
        val interfaceDescriptor = binder.interfaceDescriptor
        // Objects.equals tolerates a null descriptor. A null descriptor matches neither name and
        // ends in the RemoteException below.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            Y = Messenger(binder)
            Z = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                // Any descriptor other than the two accepted names is passed to u_2.k and then
                // rejected. The constructor does not complete in that case.
                u_2.k("MessengerIpcClient",
                    "Invalid interface descriptor: ".plus(interfaceDescriptor.toString()))
                throw RemoteException()
            }
            Z = MessengerCompatProxy(binder)
            Y = null
        }
    }

    constructor(service: AppMeasurementDynamiteService, listener: T_2) {
        // interceptEvent forwards every event to the listener in Y. The service in Z is used only
        // when forwarding throws RemoteException.
        X = 18
        Z = service
        Y = listener
    }

    constructor(context: Context, mode: Int) {
        X = mode
        // Mode 8 keeps a strong reference to the context. Any other mode keeps only a
        // WeakReference, so this object does not stop the context from being collected.
        when (mode) {
            8 -> {
                Y = context
                // The lazy value is not computed here. sharedPreferences() reads it as SharedPreferences, and
                // dismiss() and show() read it as a Dialog, which forces it on first use.
                Z = Helpers.createLazy(LazyInitializer(3, this))
            }
            else -> {
                Y = WeakReference(context)
                // The lazy value from LazyInitializer(2, this) is what dismiss(), show() and
                // dialog read as a Dialog.
                Z = Helpers.createLazy(LazyInitializer(2, this))
            }
        }
    }

    constructor(logger: Q_2) {
        X = 0
        // Mode 0: g() searches for debug-meta resources through the loader that
        // Helpers.classLoaderOrDefault returns for this class's own class loader.
        val classLoader = c_2::class.java.classLoader
        Y = logger
        Z = Helpers.classLoaderOrDefault(classLoader)
    }

    constructor(stackTraceFactory: StackTraceFactory, options: f2_2?) {
        // w() later casts Z to the options without a null check, so the options must be present
        // for that method to work.
        X = 21
        Y = stackTraceFactory
        io.sentry.config.a_2.s(options, "The SentryOptions is required")
        Z = options
    }

    constructor(item: y2_2, number: Double?) {
        // Mode 20 only stores the item and the number. No method here reads them back.
        X = 20
        Y = item
        Z = number
        Collections.emptyMap<Any, Any>()
    }

    constructor(target: TargetValue) {
        // Mode 22: C() overwrites the fields of this one ValueHolder on every call, and B()
        // returns the target held in Z.
        X = 22
        Y = ValueHolder(0)
        Z = target
    }

    constructor(mode: Int) {
        X = mode
        // Mode 19 serves H, L, M and b: Y maps each holder to its info record, and Z keeps holders
        // by long key. Mode 22 has no target, so B() returns null. Every other mode gets two empty
        // HashMaps, which J (using Y) and K (using Z) fill.
        when (mode) {
            19 -> {
                Y = IndexedMap(0)
                Z = LongKeyedArray(null)
            }
            22 -> {
                Y = ValueHolder(0)
                Z = null
            }
            else -> {
                Y = HashMap<Any?, Any?>()
                Z = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(context: Context, params: ValuePair) {
        X = 2
        Y = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        Z = params
    }

    constructor(registry: s_2) {
        X = 17
        // New HashMaps are copied from the registry's maps, so later J and K registrations change
        // only this object's maps, not the registry's.
        Y = HashMap<Any?, Any?>(registry.a)
        Z = HashMap<Any?, Any?>(registry.b)
    }

    constructor(cameraId: String, mode: Int) {
        X = mode
        // Mode 5 keeps use-case entries by name in insertion order, so m(), o() and q() list them
        // in the order they were added. Any other mode looks up a device quirk instead.
        when (mode) {
            5 -> {
                Z = LinkedHashMap<String, UseCaseEntry>()
                Y = cameraId
            }
            else -> {
                // The nullable cast keeps a null lookup result as null in Y instead of failing.
                Y = DeviceQuirkRegistry.quirks.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
                Z = ModeHolder(6, cameraId)
            }
        }
    }

    /**
     * Mode 1 builds one SurfaceCombinationTable per camera id in set, keyed by that id. A given
     * CameraManagerWrapper is reused; any other value, including null, makes a new wrapper on the
     * main-thread handler. If one table throws CameraInitException, the whole construction fails.
     */
    @Throws(CameraInitException::class)
    constructor(context: Context, cameraManager: Any?, set: LinkedHashSet<String>) {
        X = 1
        val profileHelper = i_2(1)
        Y = HashMap<String, SurfaceCombinationTable>()
        Z = profileHelper
        val managerWrapper = if (cameraManager is CameraManagerWrapper) cameraManager
            else CameraManagerWrapper.from(context, MainThreadHandler.getInstance())
        for (s in set) {
            // Every table receives the same i_2(1) instance held in Z, so all cameras share it.
            val combinationTable = SurfaceCombinationTable(context, s, managerWrapper, Z)
            (Y as HashMap<String, SurfaceCombinationTable>)[s] = combinationTable
        }
    }

    constructor(list: ArrayList<Int>, list1: ArrayList<Float>) {
        // Mode 23 pairs each int with a float position at the same index. list1 must be at least
        // as long as list, or reading list1[i] throws IndexOutOfBoundsException. Extra entries in
        // list1 are ignored.
        X = 23
        val size = list.size
        Y = IntArray(size)
        Z = FloatArray(size)
        for (i in 0 until size) {
            (Y as IntArray)[i] = list[i]
            Z[i] = list1[i]
        }
    }

    constructor(start: Int, end: Int) {
        // Two values placed at positions 0 and 1. For example, (10, 20) gives Y = [10, 20] and Z =
        // [0.0, 1.0].
        X = 23
        Y = intArrayOf(start, end)
        Z = floatArrayOf(0.0f, 1.0f)
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        // Mode 24 keeps the lower and upper inset bounds, which toString() prints.
        X = 24
        Y = InsetValues.fromPlatform(bounds.lowerBound)
        Z = InsetValues.fromPlatform(bounds.upperBound)
    }

    constructor(start: Int, center: Int, end: Int) {
        // Three values placed evenly at 0, 0.5 and 1. For example, (1, 2, 3) gives Z = [0.0, 0.5,
        // 1.0].
        X = 23
        Y = intArrayOf(start, center, end)
        Z = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    private fun d(value: String) {}

    private fun h(value: String) {}

    private fun k(value: String) {}

    private fun l() {}

    fun getString(key: String): String? {
        // Mode 8 only. A missing key yields "" rather than null, and the first call forces the
        // lazy preferences.
        val pref = sharedPreferences()
        return pref.getString(key, "")
    }

    fun B(holder: ValueHolder): Any? {
        // Returns the target held in Z no matter which holder is passed. For a mode 22 instance
        // built by constructor(mode), that target is null.
        return Z as TargetValue?
    }

    fun C(first: Float, second: Float, firstTag: Any?, secondTag: Any?, third: Float, fourth: Float, fifth: Float): Any? {
        // Fills the single shared holder in place, so every call overwrites the values left by the
        // previous call before handing back B's result.
        val holder: ValueHolder = Y as ValueHolder
        holder.first = first
        holder.second = second
        holder.firstTag = firstTag
        holder.secondTag = secondTag
        holder.third = third
        holder.fourth = fourth
        holder.fifth = fifth
        return B(holder)
    }

    fun dismiss() {
        // A null dialog or one that is already hidden is left alone, so calling this twice is
        // harmless.
        val value = (Z as LazyValue).getValue() as Dialog?
        if (value != null && value.isShowing) {
            value.dismiss()
        }
    }

    override fun interceptEvent(origin: String, name: String, params: Bundle, timestampMillis: Long) {
        // A RemoteException from the listener is caught and only logged as a warning, if the
        // service's runtime exists. The event is then dropped and nothing is rethrown. Other
        // exceptions still propagate to the caller.
        try {
            (Y as T_2).j(origin, name, params, timestampMillis)
            return
        } catch (e: RemoteException) {
            val runtime = (Z as AppMeasurementDynamiteService).i
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementRuntime.checkInitialized(logger)
                logger.warning.log(e, "Event interceptor threw exception")
            }
            return
        }
    }

    fun F(useCaseName: String): Boolean {
        // Unknown names give false. Known names give the entry's attached flag.
        val map = Z as LinkedHashMap<String, UseCaseEntry>
        if (!map.containsKey(useCaseName)) {
            return false
        }
        val entry: UseCaseEntry = map[useCaseName]!!
        return entry.attached
    }

    @Throws(CameraAccessFailure::class)
    fun G(cameraId: String, executor: CameraExecutor, callback: CameraDevice.StateCallback) {
        // The caller's state callback is wrapped together with the executor before being handed to
        // the platform.
        val stateCallback = ExecutorStateCallback(executor, callback)
        val params: ValuePair = Z as ValuePair
        try {
            val cameraManager: CameraManager = Y as CameraManager
            // A null Handler from params.secondary leaves the platform to use the calling thread's
            // looper. Only CameraAccessException is converted to CameraAccessFailure, so other
            // platform exceptions pass through unchanged.
            cameraManager.openCamera(cameraId, stateCallback, params.secondary as Handler?)
            return
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    /** Takes the pre (4) or post (8) info of [holder] and drops the record once neither is left. */
    fun H(holder: ItemViewHolder, flag: Int): ItemInfo? {
        val layoutMap: IndexedMap = Y as IndexedMap
        val index: Int = layoutMap.indexOfKey(holder)
        // A holder with no record gives null. A record whose flags lack the requested bit also
        // gives null, and its flags are not touched.
        if (index < 0) {
            return null
        }
        val record = layoutMap.valueAt(index) as HolderInfoRecord?
        if (record != null) {
            val flags: Int = record.flags
            if ((flags and flag) != 0) {
                val remaining: Int = flags and flag.inv()
                record.flags = remaining
                val info: ItemInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // The record is dropped once neither bit 4 nor bit 8 remains, even if other bits
                // are still set. For example, flags 0xC minus 4 leaves 8 and the record is kept;
                // flags 0x9 minus 8 leaves 1 and the record is removed.
                if ((remaining and 0xc) == 0) {
                    // Fields are cleared before the record goes back to the pool, so the next
                    // obtain() does not inherit stale info.
                    layoutMap.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    HolderInfoRecord.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    fun I(executor: CameraExecutor, callback: CameraAvailabilityCallback) {
        val params: ValuePair = Z as ValuePair
        val callbackMap = params.primary as HashMap<Any?, Any?>
        // The map is locked on itself here and in P. Registering the same callback twice reuses
        // the first wrapper and ignores the later executor.
        val wrapper = synchronized(callbackMap) {
            var existing = callbackMap[callback] as ExecutorAvailabilityCallback?
            if (existing == null) {
                existing = ExecutorAvailabilityCallback(executor, callback)
                callbackMap[callback] = existing
            }
            existing
        }
        val cameraManager: CameraManager = Y as CameraManager
        // The platform registration happens outside the lock, with params.secondary as the
        // Handler.
        cameraManager.registerAvailabilityCallback(wrapper, params.secondary as Handler?)
    }

    fun J(primitiveConstructor: com.google.crypto.tink.internal.q_2) {
        // The key is built from the constructor's a and b. Registering again under the same key
        // passes only for an object equal to the existing one in both directions. Otherwise
        // GeneralSecurityException is thrown and the map is unchanged.
        val index = com.google.crypto.tink.internal.r_2(primitiveConstructor.a, primitiveConstructor.b)
        val map = Y as HashMap<Any?, Any?>
        if (map.containsKey(index)) {
            val existing = map[index] as com.google.crypto.tink.internal.q_2
            // Equality is checked both ways, so an equals that holds in only one direction still
            // counts as a conflict.
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index)
            }
        } else {
            map.put(index, primitiveConstructor)
        }
    }

    fun K(wrapper: WrapperDefinition?) {
        // Works like J, but keyed by the wrapper's primitive class in Z. A null wrapper is
        // rejected before the map is read.
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val primitiveClass = wrapper.primitiveClass()
        val map = Z as HashMap<Any?, Any?>
        if (map.containsKey(primitiveClass)) {
            val existing = map[primitiveClass] as WrapperDefinition
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + primitiveClass)
            }
        } else {
            map.put(primitiveClass, wrapper)
        }
    }

    fun L(holder: ItemViewHolder) {
        // Clears only bit 1 of the holder's record. The record stays in the map even if its flags
        // end up as zero. A holder with no record is ignored.
        val record = (Y as IndexedMap).get(holder) as HolderInfoRecord?
        if (record == null) {
            return
        }
        record.flags = record.flags and 1.inv()
    }

    fun M(holder: ItemViewHolder) {
        val changedHolders: LongKeyedArray = Z as LongKeyedArray
        // Scans from the last index down, comparing by identity, and marks only the first match
        // found as DELETED. It sets garbage so the array can compact itself later instead of
        // shifting entries now.
        var i = changedHolders.size() - 1
        while (i >= 0) {
            if (holder !== changedHolders.valueAt(i)) {
                i--
                continue
            }
            val values = changedHolders.values
            val current = values[i]
            val deleted = SparseMarkers.DELETED
            if (current !== deleted) {
                values[i] = deleted
                changedHolders.garbage = true
            }
            break
        }
        // The holder's layout record is also removed, cleared and returned to the pool, as H does
        // for a fully consumed record.
        val record = (Y as IndexedMap).remove(holder) as HolderInfoRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderInfoRecord.pool.release(record)
        }
    }

    fun saveString(key: String, value: String?) {
        val pref = sharedPreferences()
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Passing a null value removes the key.
        val edit = pref.edit()
        edit.putString(key, value)
        edit.apply()
    }

    fun show() {
        // Shows the dialog only when it is not already showing, so repeated calls do not stack
        // dialogs.
        val value = (Z as LazyValue).getValue() as Dialog?
        if (value != null && !value.isShowing) {
            value.show()
        }
    }

    fun P(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: ExecutorAvailabilityCallback?
        if (callback != null) {
            val params = Z as ValuePair
            val callbackMap = params.primary as HashMap<Any?, Any?>
            wrapper = synchronized(callbackMap) {
                callbackMap.remove(callback) as ExecutorAvailabilityCallback?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            // The wrapper is marked disabled under its own lock before the platform unregister
            // call.
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        val cameraManager = Y as CameraManager
        cameraManager.unregisterAvailabilityCallback(wrapper)
    }

    fun Q(useCaseName: String, sessionConfig: UseCaseSessionConfig, useCaseConfig: UseCaseConfiguration, streamSpec: UseCaseStreamSpec, captureTypes: List<*>?) {
        val map = Z as LinkedHashMap<String, UseCaseEntry>
        // Names never added are ignored, so this replaces an existing entry's configuration and
        // never adds a new one.
        if (!map.containsKey(useCaseName)) {
            return
        }
        val entry = UseCaseEntry(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = map[useCaseName]!!
        // The new entry keeps the previous attached and active flags, so updating a configuration
        // does not change attachment.
        entry.attached = previous.attached
        entry.active = previous.active
        map[useCaseName] = entry
    }

    override fun a(): Any? {
        // Returns the span builder that f() creates. It stays null until f() has added at least
        // one span.
        return Y as androidx.emoji2.text.w_2?
    }

    fun b(holder: ItemViewHolder, info: ItemInfo?) {
        val layoutMap: IndexedMap = Y as IndexedMap
        var record = layoutMap.get(holder) as HolderInfoRecord?
        if (record == null) {
            record = HolderInfoRecord.obtain()
            layoutMap.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Mode 11 checks that a fragment is still added; the others check an activity for destruction. Any
     * mode not listed is treated as OTPActivity.
     */
    override fun isActive(): Boolean {
        return when (X) {
            11 -> (Z as PersonalDetailsFragment).isAdded
            12 -> !(Z as ActivityBankAccountDetails).isDestroyed
            13 -> !(Z as ActivityMarkForClosure).isDestroyed
            14 -> !(Z as ActivityVkycStatus).isDestroyed
            else -> !(Z as OTPActivity).isDestroyed
        }
    }

    override fun onStart() {
        // Disables the submit or verify button for the current mode. onCancel and onReset enable
        // it again. In mode 11, binding!! throws NullPointerException if the fragment's binding is
        // null.
        when (X) {
            11 -> {
                val binding = (Z as PersonalDetailsFragment).binding!!
                (binding.btnSubmit as Button).isEnabled = false
            }
            12 -> ((Z as ActivityBankAccountDetails).binding.submitButton as Button).isEnabled = false
            13 -> ((Z as ActivityMarkForClosure).binding.Y as MaterialButton).isEnabled = false
            14 -> ((Z as ActivityVkycStatus).binding.button as Button).isEnabled = false
            else -> (Z as OTPActivity).binding.verifyButton.isEnabled = false
        }
    }

    override fun f(sequence: CharSequence, start: Int, end: Int, rasterizer: androidx.emoji2.text.t_2): Boolean {
        // Always returns true. When bit 4 of rasterizer.c is set, it returns before adding any
        // span.
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        // The first call wraps the sequence: a Spannable is used as is, and anything else is
        // copied into a SpannableString. Later calls keep adding spans to that first builder, so
        // start and end must index into the first sequence.
        if ((Y as androidx.emoji2.text.w_2?) == null) {
            Y = androidx.emoji2.text.w_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        (Z as EmojiSpanFactory).javaClass
        val span = androidx.emoji2.text.u_2(rasterizer)
        (Y as androidx.emoji2.text.w_2).setSpan(span, start, end, 33)
        return true
    }

    override fun g(): List<Properties>? {
        val logger: Q_2 = Y as Q_2
        val arrayList = ArrayList<Properties>()
        try {
            val resources: Enumeration<URL> =
                (Z as ClassLoader).getResources("sentry-debug-meta.properties")
            while (resources.hasMoreElements()) {
                val url: URL = resources.nextElement()
                try {
                    url.openStream().use { stream ->
                        val properties = Properties()
                        properties.load(stream)
                        arrayList.add(properties)
                        logger.g(P1_2.INFO, "Debug Meta Data Properties loaded from %s", url)
                    }
                } catch (e: RuntimeException) {
                    logger.m(P1_2.ERROR, e, "%s file is malformed.", url)
                }
            }
        } catch (e: IOException) {
            logger.m(P1_2.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties")
        }
        // No loaded file yields null rather than an empty list.
        if (arrayList.isEmpty()) {
            logger.g(P1_2.INFO, "No %s file was found.", "sentry-debug-meta.properties")
            return null
        }
        return arrayList
    }

    /** Polls the state and doubles the delay before the next poll, up to one minute. */
    override fun onResult(authToken: String) {
        when (X) {
            11 -> {
                (Y as PersonalDetailsViewModel).getState(authToken)
                val fragment = Z as PersonalDetailsFragment
                fragment.timeoutMillis = J1_2.d(fragment.timeoutMillis * 2, 60000L)
            }
            12 -> {
                (Y as PannydropViewModel).getState(authToken)
                val details = Z as ActivityBankAccountDetails
                details.pollDelayMs = J1_2.d(details.pollDelayMs * 2, 60000L)
            }
            13 -> {
                (Y as MarkForClosureViewModel).getState(authToken)
                val closure = Z as ActivityMarkForClosure
                closure.timeoutMillis = J1_2.d(closure.timeoutMillis * 2, 60000L)
            }
            14 -> {
                (Y as VkycStatusViewModel).getState(authToken)
                val status = Z as ActivityVkycStatus
                status.pollIntervalMillis = J1_2.d(status.pollIntervalMillis * 2, 60000L)
            }
            else -> {
                (Y as OTPViewModel).getState(authToken)
                val activity = Z as OTPActivity
                activity.resendDelayMillis = J1_2.d(activity.resendDelayMillis * 2, 60000L)
            }
        }
    }

    override fun onCancel() {
        // Re-enables the button and resets the delay to 3000, so the next round of onResult
        // doubling starts again from 3000, then 6000, then 12000.
        when (X) {
            11 -> {
                val fragment = Z as PersonalDetailsFragment
                val binding = fragment.binding!!
                (binding.btnSubmit as Button).isEnabled = true
                fragment.timeoutMillis = 3000L
            }
            12 -> {
                val details = Z as ActivityBankAccountDetails
                (details.binding.submitButton as Button).isEnabled = true
                details.pollDelayMs = 3000L
            }
            13 -> {
                val closure = Z as ActivityMarkForClosure
                (closure.binding.Y as MaterialButton).isEnabled = true
                closure.timeoutMillis = 3000L
            }
            14 -> {
                val status = Z as ActivityVkycStatus
                (status.binding.button as Button).isEnabled = true
                status.pollIntervalMillis = 3000L
            }
            else -> {
                val activity = Z as OTPActivity
                activity.binding.verifyButton.isEnabled = true
                activity.resendDelayMillis = 3000L
            }
        }
    }

    fun m(): SessionConfigCollector {
        // Only attached entries are gathered, in insertion order. Their names and the camera id
        // from Y are passed to L1_2.h.
        val collector = SessionConfigCollector()
        val arrayList = ArrayList<String>()
        for (entry in (Z as LinkedHashMap<String, UseCaseEntry>).entries) {
            val value = entry.value
            if (value.attached) {
                collector.add(value.sessionConfig)
                arrayList.add(entry.key)
            }
        }
        L1_2.h("UseCaseAttachState", "All use case: $arrayList for camera: ${Y as String?}")
        return collector
    }

    override fun onError(errorMessage: String?, stepName: String) {
        // Passes the message and step name to the mode's view model unchanged.
        when (X) {
            11 -> (Y as PersonalDetailsViewModel).updateErrorMessage(errorMessage, stepName)
            12 -> (Y as PannydropViewModel).updateErrorMessage(errorMessage, stepName)
            13 -> (Y as MarkForClosureViewModel).updateErrorMessage(errorMessage, stepName)
            14 -> (Y as VkycStatusViewModel).updateErrorMessage(errorMessage, stepName)
            else -> (Y as OTPViewModel).updateErrorMessage(errorMessage, stepName)
        }
    }

    fun o(): Collection<UseCaseSessionConfig> {
        // Builds a new list, so later map changes do not show in the result. The returned
        // collection rejects changes with UnsupportedOperationException.
        val arrayList = ArrayList<UseCaseSessionConfig>()
        for (entry in (Z as LinkedHashMap<String, UseCaseEntry>).entries) {
            if (entry.value.attached) {
                arrayList.add(entry.value.sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(arrayList)
    }

    override fun onFinish() {
        // Mode 11 holds a fragment, so it has nothing to finish. Every other mode finishes its
        // activity.
        when (X) {
            11 -> {}
            12 -> (Z as ActivityBankAccountDetails).finish()
            13 -> (Z as ActivityMarkForClosure).finish()
            14 -> (Z as ActivityVkycStatus).finish()
            else -> (Z as OTPActivity).finish()
        }
    }

    fun q(): Collection<UseCaseConfiguration> {
        // Same rules as o(), returning each attached entry's use-case configuration.
        val arrayList = ArrayList<UseCaseConfiguration>()
        for (entry in (Z as LinkedHashMap<String, UseCaseEntry>).entries) {
            if (entry.value.attached) {
                arrayList.add(entry.value.useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(arrayList)
    }

    override fun onMessage(customerWorkFlow: String?) {
        // Only mode 13 and the fallback mode forward the workflow. Modes 11, 12 and 14 ignore it.
        when (X) {
            11, 12, 14 -> {}
            13 -> (Y as MarkForClosureViewModel).updateCustomerWorkFlow(customerWorkFlow)
            else -> (Y as OTPViewModel).updateCustomerWorkFlow(customerWorkFlow)
        }
    }

    override fun onReset() {
        // Re-enables the button like onCancel, but keeps the current polling delay.
        when (X) {
            11 -> {
                val binding = (Z as PersonalDetailsFragment).binding!!
                (binding.btnSubmit as Button).isEnabled = true
            }
            12 -> ((Z as ActivityBankAccountDetails).binding.submitButton as Button).isEnabled = true
            13 -> ((Z as ActivityMarkForClosure).binding.Y as MaterialButton).isEnabled = true
            14 -> ((Z as ActivityVkycStatus).binding.button as Button).isEnabled = true
            else -> (Z as OTPActivity).binding.verifyButton.isEnabled = true
        }
    }

    @Throws(CameraAccessFailure::class)
    fun t(cameraId: String): CameraCharacteristics {
        // Only CameraAccessException is converted to CameraAccessFailure. Other platform
        // exceptions pass through unchanged.
        try {
            val cameraManager = Y as CameraManager
            return cameraManager.getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    override fun toString(): String {
        // Only mode 24 has a custom form, printed as Bounds{lower=... upper=...}. Every other mode
        // uses the default toString.
        return when (X) {
            24 -> "Bounds{lower=" + (Y as InsetValues?) + " upper=" + (Z as InsetValues?) + "}"
            else -> super.toString()
        }
    }

    @Throws(CameraAccessFailure::class)
    fun u(): Set<String> {
        return Collections.emptySet<String>()
    }

    // The same members under the names the screens call (LoadingDialog, SessionManager, SharedPre)

    /** Mode 8: the stored value of [key], or "" ([getString]). */
    fun getPref(key: String): String? = getString(key)

    /** Mode 7: dismisses the loading dialog ([dismiss]). */
    fun hide() = dismiss()

    /** Mode 7: dismisses the loading dialog ([dismiss]). */
    fun hideDialog() = dismiss()

    /** Mode 7: the loading dialog, made on first use. */
    val dialog: Dialog? get() = (Z as LazyValue).getValue() as Dialog?

    /** Mode 7: the countdown started by [startTimer], until it ends or [dismissTimer] stops it. */
    private var countDown: android.os.CountDownTimer? = null

    /** Mode 7: counts [millis] down, calling [onTick] each second and [onFinish] at the end. */
    fun startTimer(millis: Long, onFinish: () -> Unit, onTick: (Long) -> Unit) {
        // Cancels the previous countdown first, so at most one runs at a time.
        countDown?.cancel()
        // The parameters are copied to locals because, inside the anonymous timer, the name
        // onFinish would resolve to the timer's own override and call itself.
        val tick = onTick
        val finish = onFinish
        countDown = object : android.os.CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)
            override fun onFinish() {
                // The field is cleared before finish() runs, so a finish() that starts a new timer
                // keeps that new timer.
                countDown = null
                finish()
            }
        }.start()
    }

    /** Mode 7: stops the countdown of [startTimer], if one runs. */
    fun dismissTimer() {
        // Does nothing when no countdown is running, and it is fine to call it more than once.
        countDown?.cancel()
        countDown = null
    }

    /** Mode 8: a screen's consent text of [consentType] ([v]). */
    fun getText(screen: String, consentType: String): String? = v(screen, consentType)

    /** Mode 8: a screen's display value (a text or a link) for [key] ([x]). */
    fun getUrl(screen: String, key: String): String? = x(screen, key)

    /** Mode 8: a screen's display value for [key] ([x]). */
    fun getSectionString(screen: String, key: String): String? = x(screen, key)

    // Dynamic Content Helper Methods

    /**
     * Get consent text from dynamic content
     *
     * @param screen Screen name
     * @param consentType Type of consent
     * @return Consent text or null
     */
    fun v(screen: String, consentType: String): String? {
        // A missing screen gives null. Otherwise the first consent whose type matches gives its
        // text, or null if none match.
        val viewModel = y(screen) ?: return null

        return viewModel.consents?.find { it.consentType == consentType }?.text
    }

    // Thread Collection Methods

    fun w(
        threads: Map<Thread, Array<StackTraceElement>>,
        mainThreadData: ArrayList<Long>?,
        skipCurrentThread: Boolean
    ): ArrayList<y_2>? {
        // An empty map gives null rather than an empty list, and then the current thread is not
        // added either.
        val currentThread = Thread.currentThread()
        var sentryThreads: ArrayList<y_2>? = null

        if (threads.isNotEmpty()) {
            sentryThreads = ArrayList<y_2>()

            // make sure the current thread and its stacktrace are part of the result
            if (!threads.containsKey(currentThread)) {
                (threads as MutableMap<Thread, Array<StackTraceElement>>)[currentThread] =
                    currentThread.stackTrace
            }

            for ((thread, stackTraces) in threads) {
                // A thread counts as crashed if it is the current thread or its id is in
                // mainThreadData, and never when skipCurrentThread is true. For example, with
                // skipCurrentThread false and mainThreadData = [1], both the current thread and
                // thread 1 are marked.
                val crashed =
                    (thread == currentThread && !skipCurrentThread) ||
                        (mainThreadData != null && mainThreadData.contains(thread.id) &&
                            !skipCurrentThread)
                val sentryThread = y_2()
                sentryThread.Z = thread.name
                sentryThread.Y = thread.priority
                sentryThread.X = thread.id
                sentryThread.d0 = thread.isDaemon
                sentryThread.a0 = thread.state.name
                sentryThread.b0 = crashed
                // Frames are built for every thread, even when the options turn stack traces off.
                val frameList = (Y as StackTraceFactory).getStackFrames(stackTraces, false)

                // A stack trace is attached only if the options allow it and the frame list is
                // non-empty.
                if ((Z as f2_2).isAttachStacktrace &&
                    frameList != null && frameList.isNotEmpty()
                ) {
                    val sentryStacktrace = x_2(frameList)
                    sentryStacktrace.Z = true
                    sentryThread.f0 = sentryStacktrace
                }

                sentryThreads.add(sentryThread)
            }
        }

        return sentryThreads
    }

    /**
     * Get display value for a key from dynamic content
     *
     * @param screen Screen name
     * @param key Display key
     * @return Display value or null
     */
    fun x(screen: String, key: String): String? {
        // Same lookup as v(), but over displayContent: the first entry with a matching key gives
        // its value.
        val viewModel = y(screen) ?: return null

        return viewModel.displayContent?.find { it.key == key }?.value
    }

    /**
     * Get screen content from SharedPreferences
     *
     * @param screen Screen name
     * @return ScreenContent or null
     */
    fun y(screen: String): ScreenContent? {
        // The JSON is read and parsed again on every call. A missing or empty string, or a parse
        // failure of any Exception type, gives null.
        val json = sharedPreferences().getString("dynamic_content", null)
        if (json.isNullOrEmpty()) {
            return null
        }

        val response = try {
            val gson = Gson()
            gson.fromJson(json, DynamicContentResponse::class.java)
        } catch (e: Exception) {
            null
        }
        // The first screen with a matching name wins, and a null data list gives null.
        return response?.data?.find { it.screen == screen }
    }

    fun sharedPreferences(): SharedPreferences {
        // Only mode 8's lazy value is read as SharedPreferences. In any other mode, this cast
        // throws.
        return (Z as LazyValue).getValue() as SharedPreferences
    }
}
