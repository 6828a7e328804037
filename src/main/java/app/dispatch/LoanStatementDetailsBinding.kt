/*
 * Bundles many unrelated small adapters into one class: an integer kind picks the behaviour, and
 * two untyped slots, target and payload, hold whatever the chosen constructor stored. Each method
 * casts those slots to the types it expects, so a method only works on an instance whose kind and
 * slot contents match. A wrong kind throws ClassCastException, and most when blocks send every
 * unlisted kind to their else branch. For kinds 11, 13 and 14 and the else kind, the screen
 * callbacks share state: onStart disables a button, onResult doubles the screen's polling delay,
 * and onCancel or onReset turn the button back on.
 */
package app.dispatch

import app.aadhaar.PanVerificationFragment
import app.api.StatusException
import app.availability.AvailabilityChecker
import app.callbacks.CallbackBackend
import app.callbacks.ObserverCallback
import app.collections.ArrayVector
import app.completion.TaskSource
import app.drawscope.DrawHost
import app.futures.FutureCallback
import app.graphics.DrawConfig
import app.layer.LayerTarget
import app.layout.BoundFlags
import app.layout.BoundsCallback
import app.observable.Observable
import app.observable.Observer
import app.observable.ObserverAdapter
import app.remote.RemoteConnection
import app.sqlite.SqlQuery
import app.sqlite.SqlStatement
import app.surface.RequestCancelledException
import app.surface.SurfaceResult
import app.tasks3.TextureListener
import app.tasks3.TextureViewImplementation
import app.text.ChangeWatcherEditableFactory
import app.text.EditTextWatcher
import app.units.UnitCallback
import app.units.UnitListener
import app.util.ValueConsumer
import app.util.ValuePair
import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.ui.ActivityTechnicalIssue
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.LoanStepViewModel
import com.mirofen.viewmodel.LoanSummaryViewModel
import com.mirofen.viewmodel.PanVerificationViewModel
import com.mirofen.viewmodel.TechnicalIssueViewModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.n2_2
import io.sentry.G_2
import io.sentry.b0_2
import io.sentry.w1_2
import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.work.impl.WorkDatabase_Impl
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.MalformedURLException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements several callback and query interfaces at once; which overrides are meaningful depends
 * on kind, and calling the others casts a slot to the wrong type.
 */
class LoanStatementDetailsBinding : FutureCallback, Observable, LifecycleCallback, b0_2, SqlQuery {

    /**
     * Selects the branch in every when block; values seen here include 0, 1, 2, 4, 6, 7, 8, 11,
     * 12, 13, 14, 16, 17, 18, 19, 20, 21, 23 and 24, and any value without its own branch takes
     * the else path.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Untyped slot whose type depends on kind: a view model, executor, map, SurfaceTexture,
     * LiveData, String or layout callback.
     */
    @JvmField
    var target: Any? = null
    /**
     * Second untyped slot: the screen, argument array, Surface, map, DrawHost, BoundFlags or
     * similar, again fixed by the constructor that ran.
     */
    @JvmField
    var payload: Any? = null

    /**
     * General constructor where the caller fills both slots itself. For example, kinds 11, 13 and
     * 14 expect a view model in target and the screen in payload, kind 4 a ValueConsumer and a
     * Surface, and kind 17 two Strings.
     */
    constructor(type: Int, active: Any?, binding: Any?) {
        this.kind = type
        this.target = active
        this.payload = binding
    }

    /**
     * Only records kind; active is ignored and both slots stay null.
     */
    constructor(type: Int, active: Boolean) {
        this.kind = type
    }

    /**
     * Expects target to be a ScheduledTask or null. The cancelled flag is set before cancel(true),
     * which also interrupts the task if it is running. Clearing target makes a second call do
     * nothing.
     */
    fun cancelPending() {
        val task = target as ScheduledTask?
        task?.let {
            it.cancelled.set(true)
            it.future.cancel(true)
        }
        target = null
    }

    override fun bindTo(statement: SqlStatement) {
        // Hands the statement and the argument array from the (query, labels) constructor,
        // possibly null, to J1_2.b.
        J1_2.b(statement, payload as Array<Any?>?)
    }

    /**
     * A fragment (kind 11) counts as active until detached, and the kind 13 and 14 activities
     * until destroyed. Every other kind is read as a LoanStepsActivity.
     */
    override fun isActive(): Boolean {
        return when (kind) {
            11 -> !(payload as PanVerificationFragment).isDetached
            13 -> !(payload as ActivityLoanSelecter).isDestroyed
            14 -> !(payload as ActivityTechnicalIssue).isDestroyed
            else -> !(payload as LoanStepsActivity).isDestroyed
        }
    }

    /**
     * Disables the submit button while a request runs; onCancel and onReset re-enable it. Kind 11
     * throws NullPointerException if the fragment's binding is null. Kinds without a branch do
     * nothing.
     */
    override fun onStart() {
        when (kind) {
            11 -> {
                val activity = payload as PanVerificationFragment
                val vAdbook = activity.binding!!
                (vAdbook.btnSubmit as Button).isEnabled = false
            }
            13 -> {
                val activity = payload as ActivityLoanSelecter
                val vAdbook = activity.binding
                vAdbook.btnSubmit.isEnabled = false
            }
            14 -> {
                val activity = payload as ActivityTechnicalIssue
                val vAdbook = activity.binding
                (vAdbook.button as Button).isEnabled = false
            }
        }
    }

    /**
     * Forwards the token to the view model's getState and then doubles the screen's delay, capped
     * at 60000 ms. Starting from the 3000 ms that onCancel sets, the delay runs 6000, 12000,
     * 24000, 48000 and then 60000, because 96000 is capped.
     */
    override fun onResult(authToken: String) {
        when (kind) {
            11 -> {
                (target as PanVerificationViewModel).getState(authToken)
                val activity = payload as PanVerificationFragment
                activity.timeoutMillis = (activity.timeoutMillis * 2).coerceAtMost(60000L)
            }
            13 -> {
                (target as LoanSummaryViewModel).getState(authToken)
                val activity =
                    payload as ActivityLoanSelecter
                activity.delayMillis = (activity.delayMillis * 2).coerceAtMost(60000L)
            }
            14 -> {
                (target as TechnicalIssueViewModel).getState(authToken)
                val activity = payload as ActivityTechnicalIssue
                activity.pollIntervalMillis = (activity.pollIntervalMillis * 2).coerceAtMost(60000L)
            }
            else -> {
                (target as LoanStepViewModel).getState(authToken)
                val activity = payload as LoanStepsActivity
                activity.timeoutMillis = (activity.timeoutMillis * 2).coerceAtMost(60000L)
            }
        }
    }

    /**
     * Passes both values unchanged to the view model for this kind; any kind other than 11, 13 or
     * 14 expects a LoanStepViewModel in target.
     */
    override fun onError(errorMessage: String?, stepName: String) {
        when (kind) {
            11 -> {
                (target as PanVerificationViewModel).updateErrorMessage(errorMessage, stepName)
            }
            13 -> {
                (target as LoanSummaryViewModel).updateErrorMessage(errorMessage, stepName)
            }
            14 -> {
                (target as TechnicalIssueViewModel).updateErrorMessage(errorMessage, stepName)
            }
            else -> {
                (target as LoanStepViewModel).updateErrorMessage(errorMessage, stepName)
            }
        }

    }

    /**
     * Only kind 14 reacts and forwards the message as the customer workflow; kinds 11, 13 and all
     * others ignore it.
     */
    override fun onMessage(message: String?) {
        when (kind) {
            11, 13 -> {}
            14 -> {
                (target as TechnicalIssueViewModel).updateCustomerWorkFlow(message)
            }
        }
    }

    /**
     * Kind 11 does nothing; every other kind finishes the activity held in payload.
     */
    override fun onFinish() {
        when (kind) {
            11 -> {
            }
            13 -> {
                (payload as ActivityLoanSelecter).finish()
            }
            14 -> {
                (payload as ActivityTechnicalIssue).finish()
            }
            else -> {
                val activity = payload as LoanStepsActivity
                activity.finish()
            }
        }
    }

    /**
     * Re-enables the button and resets the delay to 3000 ms, so the next onResult starts the
     * doubling again from 6000. The else kind only resets timeoutMillis and has no button to
     * touch.
     */
    override fun onCancel() {
        when (kind) {
            11 -> {
                val activity = payload as PanVerificationFragment
                val vAdbook = activity.binding!!
                (vAdbook.btnSubmit as Button).setEnabled(true)
                activity.timeoutMillis = 3000L
            }
            13 -> {
                val activity =
                    payload as ActivityLoanSelecter
                val vAdbook = activity.binding
                vAdbook.btnSubmit.setEnabled(true)
                activity.delayMillis = 3000L
            }
            14 -> {
                val activity = payload as ActivityTechnicalIssue
                val vAdbook = activity.binding
                (vAdbook.button as Button).setEnabled(true)
                activity.pollIntervalMillis = 3000L
            }
            else -> {
                val activity = payload as LoanStepsActivity
                activity.timeoutMillis = 3000L
            }
        }

    }

    /**
     * Like onCancel, but the delay stays where onResult left it, and kinds other than 11, 13 and
     * 14 do nothing.
     */
    override fun onReset() {
        when (kind) {
            11 -> {
                val activity = payload as PanVerificationFragment
                val vAdbook = activity.binding!!
                (vAdbook.btnSubmit as Button).setEnabled(true)
            }
            13 -> {
                val activity =
                    payload as ActivityLoanSelecter
                val vAdbook = activity.binding
                vAdbook.btnSubmit.setEnabled(true)
            }
            14 -> {
                val activity = payload as ActivityTechnicalIssue
                val vAdbook = activity.binding
                (vAdbook.button as Button).setEnabled(true)
            }
        }
    }

    override fun unregister(callback: Observer) {
        // The observer map in payload is the lock shared with register, so a removal and a
        // replacement for the same observer never interleave. Removing an observer that was never
        // registered does nothing.
        synchronized(payload as HashMap<*, *>) {
            val w = (payload as HashMap<Observer, ObserverAdapter>).remove(callback)

            // Deactivate the removed adapter before detaching it on the executor
            if (w != null) {
                w.active.set(false)
                // Detaches it from the LiveData (the merged runnable's work, kind 15).
                L1_2.y().execute { (target as MutableLiveData<Any?>).removeObserver(w) }
            }
        }
    }

    override fun register(executor: Executor, callback: Observer) {
        // Runs under the same lock as unregister. The old adapter's flag is cleared right away,
        // while the LiveData calls run later on the executor, outside the lock.
        synchronized(payload as HashMap<*, *>) {
            // Only one adapter per observer: deactivate the previous one and replace it
            val v = (payload as HashMap<Observer, ObserverAdapter>).get(callback)
            if (v != null) {
                v.active.set(false)
            }
            // The observer must also implement ObserverCallback, otherwise this cast throws before
            // the map is changed.
            val w = ObserverAdapter(executor, callback as ObserverCallback)
            (payload as HashMap<Observer, ObserverAdapter>).put(callback, w)

            // Both the previous adapter, which may be null, and the new one go to the executor
            // task.
            // Detaches the previous adapter and attaches the new one (the merged runnable's work,
            // kind 7), so only one stays registered.
            L1_2.y().execute {
                if (v != null) (target as MutableLiveData<Any?>).removeObserver(v)
                (target as MutableLiveData<Any?>).observeForever(w)
            }
        }
    }

    /**
     * Kind 4 ignores result and reports code 0 with the Surface from payload to the consumer. The
     * else path, used by kind 12, requires result to be a SurfaceResult, releases the
     * SurfaceTexture and then clears the owner's detachedTexture.
     */
    override fun onSuccess(result: Any?) {

        when (kind) {
            4 -> {
                val surfaceResult = SurfaceResult(0, payload as Surface)
                (target as ValueConsumer).accept(surfaceResult)
            }
            else -> {
                n2_2.h(
                    (result as SurfaceResult).code != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice."
                )
                L1_2.h("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (target as SurfaceTexture).release()
                val listener = payload as TextureListener
                val implementation = listener.owner as TextureViewImplementation
                if (implementation.detachedTexture != null) {
                    implementation.detachedTexture = null
                }

            }
        }

    }

    /**
     * Kind 4 reports code 1 with the same Surface, so the consumer gets a result on failure as
     * well as on success. Every other kind rethrows t wrapped in IllegalStateException.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            4 -> {
                n2_2.h(
                    t is RequestCancelledException,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t"
                )
                val surfaceResult = SurfaceResult(1, payload as Surface)
                (target as ValueConsumer).accept(surfaceResult)
            }
            else -> {
                throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
            }
        }

    }

    /**
     * Schedules runnable on the executor that the kind 21 constructor placed in target, to run
     * after delayMillis milliseconds.
     */
    override fun k(runnable: Runnable, delayMillis: Long): Future<*> {
        return (target as ScheduledExecutorService).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Holds the value returned by payload's a() for the whole shutdown; use closes it even on
     * exceptions. An already shut down executor is left alone. Otherwise it is given timeout ms to
     * finish its queued work before shutdownNow.
     */
    override fun d(timeout: Long) {
        val service: ExecutorService = target as ScheduledExecutorService
        val scope = (payload as io.sentry.util.a_2).a()
        scope.use {
            if (!service.isShutdown) {
                service.shutdown()
                try {
                    if (!service.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                        service.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    // On interruption the executor is still forced down, and the thread's
                    // interrupt flag is set again so callers further up can see it.
                    service.shutdownNow()
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Reads the shutdown state inside the same scoped block that d uses.
     */
    override fun isClosed(): Boolean {
        val scope = (payload as io.sentry.util.a_2).a()
        scope.use {
            return (target as ScheduledExecutorService).isShutdown
        }
    }

    override fun submit(runnable: Runnable): Future<*> {
        return (target as ScheduledExecutorService).submit(runnable)
    }

    /**
     * The accessors below serve kind 24 and read or write the params of the DrawHost in payload.
     * setCallback stores a UnitListener in params.listener, read back by getListener, while
     * setSecondaryCallback writes params.callback, read back by getCallback.
     */
    fun setDuration(duration: Long) {
        (payload as DrawHost).params.duration = duration
    }

    /**
     * Target starts as null for kind 24 and holds only what this setter stores; getTarget returns
     * it unchanged.
     */
    fun setTarget(target: LayerTarget?) {
        this.target = target
    }

    fun getTarget(): LayerTarget? {
        return target as LayerTarget?
    }

    fun getDuration(): Long {
        return (payload as DrawHost).params.duration
    }

    fun setConfigValue(config: DrawConfig) {
        (payload as DrawHost).params.config = config
    }

    fun getConfig(): DrawConfig {
        return (payload as DrawHost).params.config
    }

    fun setSecondaryCallback(callbackValue: UnitCallback) {
        (payload as DrawHost).params.callback = callbackValue
    }

    fun getCallback(): UnitCallback {
        return (payload as DrawHost).params.callback
    }

    fun setCallback(listener: UnitListener) {
        (payload as DrawHost).params.listener = listener
    }

    fun getListener(): UnitListener {
        return (payload as DrawHost).params.listener
    }

    /**
     * Fails the tracked pending results and tasks with [status]; unless [all] is set,
     * only the entries flagged true are failed.
     */
    fun failPending(all: Boolean, status: Status) {
        // Both maps are copied under their own locks, and the failing happens on the copies, so
        // entries added or removed meanwhile do not disturb the loops. For example, with all false
        // and results {r1: true, r2: false}, only r1 receives J(status).
        val results = synchronized(target as Map<*, *>) {
            HashMap(target as Map<BasePendingResult<*>, Boolean>)
        }
        val tasks = synchronized(payload as Map<*, *>) {
            HashMap(payload as Map<TaskSource, Boolean>)
        }
        for ((result, flagged) in results) {
            if (!all && !flagged) {
                continue
            }
            result.J(status)
        }
        for ((task, flagged) in tasks) {
            if (!all && !flagged) {
                continue
            }
            // Each selected task gets the status wrapped in a StatusException.
            task.setError(StatusException(status))
        }
    }

    fun findChild(
        toStartIndex: Int,
        toEndIndex: Int,
        afterSelector: Int,
        anySelector: Int
    ): View? {
        // Walks child indices from toStartIndex toward toEndIndex, excluding toEndIndex, and steps
        // by +1 or -1. Start 5 and end 2 visit 5, 4 and 3; equal indices visit nothing and return
        // null.
        val layoutManager = target as BoundsCallback
        val contentStartX: Int = layoutManager.getParentStart()
        val contentStartY: Int = layoutManager.getParentEnd()
        val forward = toEndIndex > toStartIndex
        var after : View? = null
        var i = toStartIndex
        while (i != toEndIndex) {
            val child = layoutManager.getChildAt(i)
            val startBoundary = layoutManager.getChildStart(child)
            val endBoundary = layoutManager.getChildEnd(child)
            (payload as BoundFlags).let {
                it.parentStart = contentStartX
                it.parentEnd = contentStartY
                it.childStart = startBoundary
                it.childEnd = endBoundary
                if (afterSelector != 0) {
                    it.flags = afterSelector
                    // A match on afterSelector ends the walk at once with that child.
                    if (it.boundsMatch()) return child
                }
                if (anySelector != 0) {
                    it.flags = anySelector
                    // A match on anySelector only records the child. A later match replaces it, so
                    // the last such child in walk order is returned if no afterSelector match
                    // occurs.
                    if (it.boundsMatch()) after = child
                }
            }
            i += if (forward) 1 else -1
        }
        return after
    }

    /**
     * Lists the distinct tags stored for one work spec id. A null id is bound as SQL NULL, and an
     * id with no rows gives an empty list.
     */
    fun getWorkTags(id: String?): ArrayList<String?> {
        val f = w1_2.d()
        val _f = f?.v("db.sql.room", "androidx.work.impl.model.WorkTagDao")
        val _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (id == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex, id)
        val _db: RoomDatabase = target as WorkDatabase_Impl
        // Room requires this blocking query not to run inside a suspending transaction.
        _db.assertNotSuspendingTransaction()
        val _cursor = query(_db, _statement, false, null)
        try {
            val _result = ArrayList<String?>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                _item = _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _f?.y()
            _statement.release()
        }
    }

    /**
     * Returns the query string from the kind 23 constructors.
     */
    override fun getSql(): String {
        return target as String
    }

    override fun getArgCount(): Int {
        // A null argument array, as from the single-string constructor, counts as zero arguments.
        return (payload as Array<Any?>?)?.size ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // For kind 17, equality compares against a ValuePair's first and second, not against
            // another instance of this class. Other kinds keep identity equality.
            17 -> other is ValuePair &&
                other.first == target as String? &&
                other.second == payload as String?
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Nulls hash as 0 and the two hashes are xored, so equal first and second, for example
            // "a" and "a", always give 0.
            17 -> {
                val first = target as String?
                val second = payload as String?
                (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Null parts print as "null", for example "Pair{a null}".
            17 -> "Pair{" + (target as String?) + " " + (payload as String?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Fills the shared BoundFlags with the parent and view bounds, as findChild does, but always
     * tests them with the fixed flags 24579.
     */
    fun isViewVisible(view: View): Boolean {
        val layout = target as BoundsCallback
        val contentStartX = layout.getParentStart()
        val contentStartY = layout.getParentEnd()
        val startBoundary = layout.getChildStart(view)
        val endBoundary = layout.getChildEnd(view)
        return (payload as BoundFlags).run {
            parentStart = contentStartX
            parentEnd = contentStartY
            childStart = startBoundary
            childEnd = endBoundary
            flags = 24579
            boundsMatch()
        }
    }

    /**
     * Builds kind 20 from a server URL. A malformed URL is rethrown as IllegalArgumentException
     * with the original exception kept as its cause. The header map may be null.
     */
    constructor(url: String, transportFactory: HashMap<String, String>?) {
        this.kind = 20
        io.sentry.config.a_2.s(url, "url is required")
        try {
            this.target = URI.create(url).toURL()
        } catch (malformedURLException: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", malformedURLException)
        }
        this.payload = transportFactory
    }

    /**
     * Kind 24 keeps the DrawHost in payload; target stays null until setTarget.
     */
    constructor(taskExecutor: DrawHost) {
        this.kind = 24
        this.payload = taskExecutor
    }

    /**
     * A query with no arguments, so getArgCount returns 0.
     */
    constructor(query: String) : this(query, null as? Array<Any?>)

    /**
     * Kind 1 stores the backend in payload and leaves target empty.
     */
    constructor(backend: CallbackBackend) {
        this.kind = 1
        this.payload = backend
        this.target = null
    }

    constructor(query: String, labels: Array<Any?>?) {
        this.kind = 23
        this.target = query
        this.payload = labels
    }

    /**
     * The argument doubles as the kind. Kind 16 gets a 16-slot reference array with its queue, 6
     * two synchronized weak maps, 7 a SparseIntArray with the default checker, and 21 a
     * single-thread scheduler. Any other value gets the LiveData and observer map that register
     * and unregister use.
     */
    constructor(capacity: Int) {
        this.kind = capacity
        when (capacity) {
            16 -> {
                this.target = ArrayVector(arrayOfNulls<Reference<Any>>(16))
                this.payload = ReferenceQueue<Any>()
            }
            6 -> {
                this.target = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.payload = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            7 -> {
                this.target = SparseIntArray()
                this.payload = AvailabilityChecker.DEFAULT
            }
            21 -> {
                this.payload = io.sentry.util.a_2()
                this.target = Executors.newSingleThreadScheduledExecutor(G_2(1))
            }
            else -> {
                this.target = MutableLiveData<Any?>()
                this.payload = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Kind 19 serves findChild and isViewVisible; the BoundFlags starts at flags 0 and is
     * overwritten on every use.
     */
    constructor(handler: BoundsCallback) {
        this.kind = 19
        this.target = handler
        val layoutDirection1 = BoundFlags()
        layoutDirection1.flags = 0
        this.payload = layoutDirection1
    }

    /**
     * Kind 2 pairs an empty map in target with the handler in payload.
     */
    constructor(handler: Handler) {
        this.kind = 2
        this.target = HashMap<Any, Any>()
        this.payload = handler
    }

    /**
     * Kind 0 keeps the database in target, which getWorkTags reads, and an insert adapter in
     * payload.
     */
    constructor(db: WorkDatabase_Impl) {
        this.kind = 0
        this.target = db
        this.payload = EntityInsertAdapter(db, 6)
        SharedStatement(db, 19)
    }

    /**
     * Kind 12 is what the else paths of onSuccess and onFailure expect: the SurfaceTexture in
     * target and the listener in payload.
     */
    constructor(textureView: TextureListener, surfaceTexture: SurfaceTexture) {
        this.kind = 12
        this.payload = textureView
        this.target = surfaceTexture
    }

    constructor(connection: RemoteConnection) {
        this.kind = 18
        // Kind 18 rejects a null connection here; target stays null.
        Objects.requireNonNull(connection)
        this.payload = connection
    }

    /**
     * Kind 8 attaches a text watcher to the EditText and then installs a shared editable factory
     * on it.
     */
    constructor(editText: EditText) {
        this.kind = 8
        this.target = editText
        val listener = EditTextWatcher(editText)
        this.payload = listener
        editText.addTextChangedListener(listener)

        // Double-checked locking creates the shared factory only once across all instances; the
        // second check inside the lock stops two threads from both creating one.
        if (ChangeWatcherEditableFactory.instance == null) {
            synchronized(ChangeWatcherEditableFactory.lock) {
                if (ChangeWatcherEditableFactory.instance == null) {
                    val factory = ChangeWatcherEditableFactory()

                    try {
                        // If this lookup throws, the error is swallowed and the factory is still
                        // installed, with watcherClass left as it was.
                        ChangeWatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            ChangeWatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }

                    ChangeWatcherEditableFactory.instance = factory
                }
            }
        }

        // Runs on every construction, so each EditText gets the shared factory even when it
        // already existed.
        editText.setEditableFactory(ChangeWatcherEditableFactory.instance)
    }
}
