package app.ui

import internal.CachedEnvelopeTask
import internal.CameraSession
import internal.ForwardingListener

import image.ImageHandle
import image.WrappedImage

import camera.CameraOptions
import camera.ConfigProvider
import cameracore.ImageAvailableListener
import camera.ImageReaderHandle
import camera.ImageTags
import camera.SurfaceHandle

import store.DataState
import store.FinalState
import store.ReadErrorState
import store.StoreState
import store.UninitializedState

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.FrameLayout

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.compose.ui.platform.AndroidComposeView
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l_2

import com.google.android.gms.internal.measurement.R1_2
import com.google.android.gms.internal.measurement.n2_2

import flow.StateCell
import flowstate.FlowSymbols
import errors.UnmatchedBranchError

import measurement.ConfigFlags
import measurement.MeasurementService

import io.sentry.I0_2
import io.sentry.SentryLevel as P1_2
import io.sentry.android.core.D_2
import io.sentry.android.core.H_2
import io.sentry.f2_2
import io.sentry.r1_2
import io.sentry.s1_2
import io.sentry.transport.q_2
import io.sentry.y_2

import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.NoSuchPaddingException

import appcompat.DecorDelegate
import appcompat.ToolbarBar

import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel

import viewutils.FitWindowsApi29
import viewutils.FitWindowsHelper

import viewcompat.InsetsBuilder
import viewcompat.InsetsBuilder20
import viewcompat.InsetsBuilder29
import viewcompat.InsetsBuilder30
import viewcompat.InsetsBuilder34
import viewcompat.InsetsCompat
import viewcompat.InsetsDispatch
import viewcompat.InsetsListener
import viewcompat.RootInsets

import graphics.InsetValues

import futures.ChainedFuture
import futures.ResultCallback

import tasks.TaskCompleteListener as CompleteListener
import tasks.PendingTask as PendingResult
import app.completion.TaskSource as ResultSource

import remote.ServiceCall

import crypto.EngineProvider as EngineFactory
import crypto.EngineSource

import model.AnimatedProperty
import animation.BaseAnimation
import animation.PathAnimation
import animation.TaggedAnimation
import keyframes.KeyframeEntry

import quirks.DeviceQuirkList as QuirkRegistry

import compat.SessionCompat
import session.SessionCompatBase
import session.TaggedHandler

import sms.SmsCallback
import sms.SmsClient
import sms.SmsRetriever
import sms.SmsServiceProxy

import metadata.ImageMetadata
import tags.CaptureInfo

/**
 * The type code chooses what the delegate is. Each method casts the delegate to the kind it
 * expects, so calling a method meant for another type fails with ClassCastException.
 */
class CameraWrapper(
    @JvmField val type: Int,
    @JvmField val delegate: Any?
) : ResultCallback, ImageReaderHandle, CompleteListener, ConfigProvider, l_2, ServiceCall, EngineSource, AnimatedProperty, s1_2, InsetsListener, MenuCallback {

    /**
     * The account is loaded before the options.
     */
    constructor(context: Context) : this(0, SignInStorage.getInstance(context)) {
        (delegate as SignInStorage).loadAccount()
        delegate.loadOptions()
    }

    constructor(initial: Boolean) : this(15, AtomicBoolean(initial))

    /**
     * Types 7, 12, 25 and 26 get their own delegates. Any other type gets the small-display-size
     * quirk lookup, which may be null.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            7 -> QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java)
            12 -> StateCell(UninitializedState)
            25 -> D_2(I0_2.X)
            26 -> q_2()
            else -> QuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java)
        }
    )

    /**
     * From platform 28 the compat session takes no handler. Older platforms wrap the handler.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        3,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SessionCompat(session, null)
        } else {
            SessionCompatBase(session, TaggedHandler(3, handler))
        }
    )

    fun getState(): StoreState {
        return (delegate as StateCell).current() as StoreState
    }

    /**
     * Lock-free update. It retries until compareAndSet succeeds against the state it read, so a
     * concurrent writer forces a recompute. Error and uninitialized states accept any new state.
     * Data states only move to a strictly higher version. A final state never changes.
     */
    fun setState(newState: StoreState) {
        while (true) {
            val j = delegate as StateCell
            val oldState = j.current() as StoreState?
            val nextState = if (oldState is ReadErrorState || oldState == UninitializedState) {
                newState
            } else if (oldState is DataState) {
                // An equal version keeps the old state. For example, an old version of 3 with a
                // new version of 3 stays old, while a new version of 4 replaces it.
                if (newState.version > oldState.version) newState else oldState
            } else if (oldState is FinalState) {
                oldState
            } else {
                throw UnmatchedBranchError()
            }
            // A null state is stored and compared as this marker, so both sides of compareAndSet
            // must be mapped the same way. Otherwise a null read would never match.
            val busyState = FlowSymbols.NULL_MARKER
            val type0 = oldState ?: busyState
            val type1 = nextState ?: busyState
            if (j.compareAndSet(type0, type1)) return
        }
    }

    fun notifyVisibilityChanged(view: AndroidComposeView, virtualId: Int, isVisible: Boolean) {
        // Below platform 27 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            2 -> {
                val v = result as Void?
                return
            }
            else -> {
                val v = result as Void?
                return
            }
        }
    }

    /**
     * For type 2, this session's surfaces are released and its closer completed under the session
     * lock. The same is then done for every session created before it in the repository list,
     * stopping at this one. Last, this session is removed from the creating set.
     */
    override fun onError(e1: Throwable) {
        when (type) {
            2 -> {
                val session = delegate as CameraSession
                synchronized(session.lock) {
                    val surfaces = session.surfaces
                    if (surfaces != null) {
                        for (surface in surfaces) {
                            (surface as SurfaceHandle).release()
                        }
                        // Nulling the list under the lock means a second error call finds nothing
                        // to release.
                        session.surfaces = null
                    }
                }
                session.closer.complete()
                val repository = session.repository
                for (taskId in repository.getCreatingSessions() as ArrayList<CameraSession>) {
                    // Only sessions that precede this one are closed. Later ones are left running.
                    if (taskId === session) break
                    synchronized(taskId.lock) {
                        val surfaces = taskId.surfaces
                        if (surfaces != null) {
                            for (surface in surfaces) {
                                (surface as SurfaceHandle).release()
                            }
                            taskId.surfaces = null
                        }
                    }
                    taskId.closer.complete()
                }
                synchronized(repository.lock) {
                    (repository.creatingSessions as LinkedHashSet<Any?>).remove(session)
                }
                return
            }
            else -> {
                (delegate as ImageHandle).close()
                return
            }
        }
    }

    /**
     * Returns null and logs an error when the cache dir path is null or fails the check. No sender
     * is created then.
     */
    override fun q(scopes: r1_2, options: f2_2): CachedEnvelopeTask? {
        io.sentry.config.a_2.s(scopes, "Scopes are required")
        io.sentry.config.a_2.s(options, "SentryOptions is required")
        val cacheDirPath = (delegate as io.sentry.android.core.m_2).X.getCacheDirPath()
        return if (cacheDirPath != null && s1_2.C(options.logger, cacheDirPath)) {
            val sender = y_2(
                scopes,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            )
            val logger = options.logger
            val file = File(cacheDirPath)
            CachedEnvelopeTask(logger, cacheDirPath, sender, file)
        } else {
            options.logger.g(P1_2.ERROR, "No cache dir path is defined in options.")
            null
        }
    }

    fun isSessionStale(): Boolean {
        // Without a recorded time there is nothing to age, so this is never stale.
        if (!hasTimestamp()) {
            return false
        }
        val service = delegate as MeasurementService
        val currentTimeMillis = System.currentTimeMillis()
        val settings = service.settings
        MeasurementService.checkInitialized(settings)
        // Stale means more than the configured timeout has passed since the last URL time. For
        // example, a last time of 1000, now 5000 and a timeout of 3000 give 4000 > 3000, so it is
        // stale.
        return currentTimeMillis - settings.lastUrlTime.get() > service.config.getLong(null, ConfigFlags.lastUrlTimeout)
    }

    fun hasTimestamp(): Boolean {
        val settings = (delegate as MeasurementService).settings
        MeasurementService.checkInitialized(settings)
        return settings.lastUrlTime.get() > 0
    }

    @Synchronized
    fun clearPreferences() {
        // Holds both this object's monitor and the storage lock. apply() writes the cleared
        // preferences asynchronously.
        val storage = delegate as SignInStorage
        val reentrantLock = storage.lock
        reentrantLock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun getFormat(): Int {
        return (delegate as R1_2).E()
    }

    override fun getMaxImages(): Int {
        return (delegate as R1_2).u()
    }

    /**
     * The completer may be attached only once. A second call fails the check.
     */
    override fun A(completer: k_2<*>): Any {
        val chain = delegate as ChainedFuture
        n2_2.h(chain.completer == null, "The result can only set once!")
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    override fun createCollector(): BaseAnimation {
        val arrayList = delegate as ArrayList<*>
        // Requires a non-empty list. get(0) throws on an empty one.
        return if ((arrayList.get(0) as KeyframeEntry).isStatic()) {
            TaggedAnimation(arrayList, 1)
        } else {
            PathAnimation(arrayList)
        }
    }

    override fun hasSingleItem(): Boolean {
        val arrayList = delegate as ArrayList<*>
        // The size check comes first, so an empty list returns false instead of throwing.
        return arrayList.size == 1 && (arrayList.get(0) as KeyframeEntry).isStatic()
    }

    override fun getList(): List<*> {
        return delegate as ArrayList<*>
    }

    override fun getConfig(): CameraOptions {
        return delegate as CameraOptions
    }

    override fun onComplete(task: PendingResult) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * At platform 28 and below, only a caller from this same package may grant Uri permissions.
     * Above 28 no check is made here.
     */
    fun enforceGrantPermission(provider: H_2) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return
        }
        val callingPackage = provider.callingPackage
        val packageName = provider.context.packageName
        if (callingPackage == null || callingPackage != packageName) {
            throw SecurityException("Provider does not allow for granting of Uri permissions")
        }
    }

    override fun close() {
        (delegate as R1_2).close()
    }

    override fun getSurface(): Surface {
        return (delegate as R1_2).l()
    }

    override fun getHeight(): Int {
        return (delegate as R1_2).i()
    }

    override fun getLatestImage(): ImageHandle? {
        return wrapImage((delegate as R1_2).r())
    }

    override fun addListener(listener: ImageAvailableListener, executor: Executor) {
        // Wrapped so that callbacks are delivered with this wrapper as their source.
        val forwarding = ForwardingListener(8, this, listener)
        (delegate as R1_2).s(forwarding, executor)
    }

    override fun openPanel(menu: MenuModel) {
        val actionBar = delegate as ToolbarBar
        val overflowShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val window = actionBar.windowCallback
        // An open overflow menu is closed. Otherwise the panel opens only if the window callback
        // prepares it.
        if (overflowShowing) {
            window.onPanelClosed(108, menu)
        } else if (window.onPreparePanel(0, null, menu)) {
            window.onMenuOpened(108, menu)
        }
    }

    override fun flush() {
        (delegate as R1_2).z()
    }

    override fun getImageFormat(): Int {
        return (delegate as R1_2).e()
    }

    override fun getImage(): ImageHandle? {
        return wrapImage((delegate as R1_2).H())
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun readEncryptedValue(key: String?): Any? {
        return (delegate as EngineFactory).getInstance(key, null)
    }

    override fun requestSmsRetriever(client: Any?, resultListener: Any?) {
        val source = resultListener as ResultSource
        val service = (client as SmsClient).getService() as SmsServiceProxy
        val callback = SmsCallback(delegate as SmsRetriever, source)
        val _parcel = Parcel.obtain()
        // The order of token, null string and callback binder must match the remote side.
        // Transaction 2 is synchronous (flags 0). readException rethrows any exception reported by
        // the service. Both parcels are recycled even when the call throws.
        _parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        _parcel.writeString(null)
        _parcel.writeStrongBinder(callback)
        val parcel = Parcel.obtain()
        try {
            service.remote.transact(2, _parcel, parcel, 0)
            parcel.readException()
        } finally {
            _parcel.recycle()
            parcel.recycle()
        }
    }

    /**
     * Must run on the worker thread and does nothing once the service is stopped. An empty bundle
     * records nothing. An empty event name becomes the path "auto". Event "open" with bundle {a=1}
     * stores "open?a=1" and the current time.
     */
    fun trackEvent(eventName: String, bundle: Bundle) {
        val service = delegate as MeasurementService
        val scheduler = service.scheduler
        MeasurementService.checkActive(scheduler)
        scheduler.checkOnWorkerThread()
        if (service.isStopped()) {
            return
        }
        val url = if (bundle.isEmpty) {
            null
        } else {
            var path = eventName
            if (path.isEmpty()) {
                path = "auto"
            }
            val builder: Uri.Builder = Uri.Builder()
            builder.path(path)
            for (key in bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key))
            }
            builder.build().toString()
        }
        if (!TextUtils.isEmpty(url)) {
            val settings = service.settings
            MeasurementService.checkInitialized(settings)
            settings.lastUrl.set(url)
            settings.lastUrlTime.set(System.currentTimeMillis())
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * The top inset is absorbed by the status guard when the action mode view is shown and not
     * overlaid. In that case the insets are rebuilt with a top of 0. Otherwise the incoming insets
     * pass through unchanged.
     */
    override fun onApplyWindowInsets(view: View?, value: InsetsCompat): InsetsCompat {
        var result = value
        val inset = value.getTopInset()
        val decor = delegate as DecorDelegate
        var adjustedTop = value.getTopInset()
        val actionModeView = decor.actionModeView
        val guardVisible: Boolean
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = decor.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown: Boolean = decor.actionModeView.isShown
            val changed: Boolean
            if (shown) {
                if (decor.insetRect == null) {
                    decor.insetRect = Rect()
                    decor.localInsetRect = Rect()
                }
                val rect = decor.insetRect
                val localRect = decor.localInsetRect
                rect.set(value.getLeftInset(), value.getTopInset(), value.getRightInset(), value.getBottomInset())
                val subDecor = decor.subDecor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FitWindowsApi29.compute(subDecor, rect, localRect)
                } else {
                    // Older platforms reach the hidden View method through reflection, looked up once
                    if (!FitWindowsHelper.initialized) {
                        // Set before the lookup, so a missing method is looked up only once and
                        // never retried.
                        FitWindowsHelper.initialized = true
                        try {
                            val clazz = Rect::class.java
                            val parameterTypesarr = arrayOf(clazz, clazz)
                            val method = View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypesarr)
                            FitWindowsHelper.method = method
                            val method2 = method
                            if (!method2.isAccessible()) {
                                method2.setAccessible(true)
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val fitMethod = FitWindowsHelper.method
                    if (fitMethod != null) {
                        try {
                            fitMethod.invoke(subDecor, rect, localRect)
                        } catch (e2: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e2)
                        }
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootView = decor.subDecor
                val rootInsets = RootInsets.get(rootView)
                val guardLeft = if (rootInsets == null) 0 else rootInsets.getLeftInset()
                val guardRight = if (rootInsets == null) 0 else rootInsets.getRightInset()
                val marginChanged = if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    false
                } else {
                    marginLayoutParams.topMargin = top
                    marginLayoutParams.leftMargin = left
                    marginLayoutParams.rightMargin = right
                    true
                }
                val context = decor.context
                // The guard view is created only once, as soon as a positive top inset appears.
                // Later passes just resize it to the current top margin and root side insets.
                if (top > 0 && decor.statusGuard == null) {
                    decor.statusGuard = View(context)
                    // New guards start GONE. Visibility is settled after the margins are known.
                    decor.statusGuard.setVisibility(View.GONE)
                    val layoutParams2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP or Gravity.LEFT)
                    layoutParams2.leftMargin = guardLeft
                    layoutParams2.rightMargin = guardRight
                    decor.subDecor.addView(decor.statusGuard, -1, layoutParams2)
                } else {
                    val view2: View? = decor.statusGuard
                    if (view2 != null) {
                        val marginLayoutParams2 = view2.layoutParams as ViewGroup.MarginLayoutParams
                        if (marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != guardLeft || marginLayoutParams2.rightMargin != guardRight) {
                            marginLayoutParams2.height = marginLayoutParams.topMargin
                            marginLayoutParams2.leftMargin = guardLeft
                            marginLayoutParams2.rightMargin = guardRight
                            decor.statusGuard.setLayoutParams(marginLayoutParams2)
                        }
                    }
                }
                val view3 = decor.statusGuard
                val hasGuard = view3 != null
                if (hasGuard && view3.getVisibility() != 0) {
                    val view4 = decor.statusGuard
                    // The background color depends on a system UI visibility bit of the window.
                    view4.setBackgroundColor(if ((view4.getWindowSystemUiVisibility() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) context.getColor(2131099654) else context.getColor(2131099653))
                }
                // When the action mode overlays content, the top inset is kept for the content
                // below.
                if (!decor.overlayActionMode && hasGuard) {
                    adjustedTop = 0
                }
                guardVisible = hasGuard
                changed = marginChanged
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0
                guardVisible = false
                changed = true
            } else {
                guardVisible = false
                changed = false
            }
            if (changed) {
                decor.actionModeView.setLayoutParams(marginLayoutParams)
            }
        } else {
            guardVisible = false
        }
        val statusGuard: View? = decor.statusGuard
        if (statusGuard != null) {
            statusGuard.setVisibility(if (guardVisible) 0 else 8)
        }
        // Insets are rebuilt only when the top was consumed. The builder class is picked by
        // platform level.
        if (inset != adjustedTop) {
            val leftInset = value.getLeftInset()
            val rightInset = value.getRightInset()
            val bottomInset = value.getBottomInset()
            val sdk = Build.VERSION.SDK_INT
            val builder: InsetsBuilder = if (sdk >= 34) {
                InsetsBuilder34(value)
            } else if (sdk >= 30) {
                InsetsBuilder30(value)
            } else if (sdk >= 29) {
                InsetsBuilder29(value)
            } else {
                InsetsBuilder20(value)
            }
            builder.setSystemInsets(InsetValues.of(leftInset, adjustedTop, rightInset, bottomInset))
            result = builder.build()
        }
        val insets = result.toWindowInsets()
        if (insets != null) {
            val applied = InsetsDispatch.apply(view, insets)
            // If the view's own inset handling changed the insets, the returned value reflects
            // what the view applied.
            if (!applied.equals(insets)) {
                result = InsetsCompat.fromWindowInsets(view, applied)
            }
        }
        return result
    }

    companion object {
        @JvmField
        var instance: CameraWrapper? = null

        /**
         * Keeps the application context, so the cached instance never holds a shorter-lived caller
         * context. Creation happens at most once per class lock.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CameraWrapper {
            val applicationContext = context.getApplicationContext()
            return synchronized(CameraWrapper::class.java) {
                instance ?: CameraWrapper(applicationContext).also { instance = it }
            }
        }

        @JvmStatic
        fun wrapImage(image: ImageHandle?): WrappedImage? {
            // A null image yields null. Otherwise the size comes from the image, with empty tags
            // and the image's timestamp.
            if (image == null) {
                return null
            }
            val tags = ImageTags.EMPTY
            return WrappedImage(image, Size(image.getWidth(), image.getHeight()), ImageMetadata(CaptureInfo(null, tags, image.getImageInfo().getTimestamp())))
        }
    }
}
