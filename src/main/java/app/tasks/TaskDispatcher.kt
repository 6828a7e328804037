/*
 * Packs many unrelated small jobs into one Runnable. The integer kind picks a branch of run(), and
 * payload and target carry the objects that branch casts and works on, so a wrong pairing only
 * shows up as a ClassCastException when the job runs. The secondary constructors fix the kind and
 * argument order for the measurement, service-connection and continuation jobs; every other kind
 * is built through the primary or the four-argument constructor. Branches pass their outcome on to
 * task completers and listeners, coroutine continuations, futures, measurement helpers, a
 * connection resolver or a view animator. An instance can run more than once: kind 10 re-posts
 * itself to a worker when it runs on the main thread, and kind 18 schedules a PollRunnable built
 * with this same object.
 */
package app.tasks

import ai.syvevia.faceclient.utils.ThreadUtils
import android.app.AlertDialog
import android.app.Service
import android.app.job.JobParameters
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.concurrent.futures.j_2
import availability.ApiAvailability
import availability.ConnectionResult
import availability.PlayServicesUtil
import camera.CameraController
import com.mirofen.utils.TaggedHolder
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.common.api.internal.zabx
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import common.ErrorMessages
import common.Preconditions
import coroutines.ContinuationHolder
import coroutines.Dispatcher
import executors.ClosableLock
import failures.RequestException
import functions.Consumer
import futures.CompleterFuture
import futures.FutureUtils
import holders.PaymentFailureBinding
import io.sentry.SentryLevel
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.Q_2
import io.sentry.android.core.u_2
import io.sentry.f2_2
import io.sentry.internal.debugmeta.c_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import app.ui.CameraWrapper
import lifecycle.CallbackBottomSheetFragment
import lifecycle.CameraResolver
import lifecycle.ConnectionResolver
import lifecycle.ResultHandler
import lifecycle.ResultStarter
import logging.WorkLogger
import measurement.ConditionalEvent
import measurement.ConditionalEventHandler
import measurement.ConditionalPropertyKey
import measurement.ConditionalUserProperty
import measurement.ConfigFlags
import measurement.ConnectionRetry
import measurement.FaceSession
import measurement.JobService
import measurement.MeasurementApp
import measurement.MeasurementHelper
import measurement.ServiceConnectionHolder
import measurement.ServiceHandle
import messaging.PendingRequest
import messaging.ReloadRetryCallback
import network.NetworkBreadcrumbsInstaller
import recreate.ActivityRecreator
import recreate.Holder
import recycler.AnimatorListener
import recycler.ItemAnimation
import recycler.ViewAnimator
import runnables.PollRunnable
import scheduling.CallbackTag
import support.LoanActionCallback
import support.ResultCallback
import support.WorkRequestSpec
import tasks.CanceledListener
import tasks.ExecutionFailure
import tasks.FailureListener
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskCompleter
import tasks.TaskExecutor
import tasks.TaskImpl
import tasks.TaskListener

/**
 * Runnable that performs one of several small jobs, chosen by [kind],
 * on the objects held in [payload] and [target].
 */
class TaskDispatcher(
    val kind: Int,
    val payload: Any?,
    val target: Any?,
) : Runnable {

    /**
     * Takes its arguments in target, payload, kind order, the reverse of the primary constructor.
     * The trailing Boolean only keeps the two signatures apart and is discarded.
     */
    constructor(
        target: Any?,
        payload: Any?,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
    ) : this(kind, payload, target)

    /**
     * Kind 14: run() installs this interceptor on the service's measurement helper. A null
     * interceptor is passed through unchanged.
     */
    constructor(
        service: AppMeasurementDynamiteService,
        interceptor: c_2?,
    ) : this(14, interceptor, service)

    /**
     * Kind 10: the session is verified on every run, and the retry fires only if its scheduled
     * time is still nonzero.
     */
    constructor(retry: ConnectionRetry, session: FaceSession) : this(10, session, retry)

    /**
     * Kind 11: the event is stored or removed for its app, depending on whether its property
     * currently has a value.
     */
    constructor(
        handler: ConditionalEventHandler,
        event: ConditionalEvent,
    ) : this(11, event, handler)

    /**
     * Kind 12: the bundle supplies every field of the conditional property that gets cleared.
     */
    constructor(helper: MeasurementHelper, bundle: Bundle) : this(12, bundle, helper)

    /**
     * Kind 13: a null flag is forwarded as is, so the helper sees null rather than false.
     */
    constructor(helper: MeasurementHelper, enabled: Boolean?) : this(13, enabled, helper)

    /**
     * Kind 18: the result's error code decides between a delayed retry and draining the manager's
     * queue.
     */
    constructor(connection: ServiceConnectionHolder, result: ConnectionResult) : this(18, result, connection)

    /**
     * Kind 17: run() hands this service handle to onConnected.
     */
    constructor(connection: ServiceConnectionHolder, service: ServiceHandle) : this(17, service, connection)

    /**
     * Kind 7: the future is the payload and the continuation is the target it resumes.
     */
    constructor(futureToObserve: PendingFuture, continuation: ContinuationHolder<*>) : this(7, futureToObserve, continuation)

    /**
     * Only kind 0 gets its own description: a ResultCallback seeded with the simple class name,
     * with a new PaymentFailureBinding holding the target callback linked after the current tail.
     * Every other kind uses the default Object description.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val stringHelper = ResultCallback(TaskDispatcher::class.java.simpleName)
                val valueHolder = PaymentFailureBinding(8)
                (stringHelper.tail as PaymentFailureBinding).next = valueHolder
                stringHelper.tail = valueHolder
                valueHolder.value = target as LoanActionCallback
                stringHelper.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Each branch casts payload and target to the exact types its constructor or caller supplied.
     * Any kind outside 0 to 26 falls to the last branch, which passes target to payload used as a
     * Consumer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kind 0 finishes a trigger-URI registration. The payload is the future and the target
            // is the callback that receives the outcome.
            0 -> {
                val callback = target as LoanActionCallback
                val future = payload as PendingFuture
                // Any exception or Error raised by the call on the future goes to the callback and
                // ends the branch, so the helper's registration state changes only on success. For
                // an ExecutionException the wrapped cause is passed on instead of the wrapper.
                try {
                    io.sentry.config.a_2.l(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                val helper = callback.owner as MeasurementHelper
                // The thread check runs before any helper state is changed.
                helper.checkOnWorkerThread()
                callback.finish()
                // On success the helper's registration state is reset: nothing pending and an
                // attempt count of 1. The trigger queue is then processed again.
                helper.registrationPending = false
                helper.attemptCount = 1
                // requireLogger runs on the logger before it is used.
                val logger = (helper.app as MeasurementApp).logger
                MeasurementApp.requireLogger(logger)
                logger.debug.logWith(
                    (callback.trigger as ConditionalUserProperty).name,
                    "Successfully registered trigger URI"
                )
                // Reached only on success. Failures return earlier, leaving the queue untouched
                // here.
                helper.processTriggerQueue()
            }
            // Kind 1 logs the work request's id and then hands the same spec to the target's
            // scheduler.
            1 -> {
                WorkLogger.get().debug(
                    CallbackTag.TAG,
                    "Scheduling work " + (payload as WorkRequestSpec).id
                )
                (target as CallbackTag).scheduler.schedule(payload as WorkRequestSpec)
            }
            // Kind 2 times out one pending request. The payload is the client, and the target is
            // the request whose id is looked up.
            2 -> {
                val client = payload as ReloadRetryCallback
                val messageId = (target as PendingRequest).requestId
                // The lookup, removal and failing happen while holding the client's monitor, so
                // they form one step for any other code that also synchronizes on the client.
                synchronized(client) {
                    val request = client.pendingRequests.get(messageId) as PendingRequest?
                    if (request != null) {
                        u_2.k("MessengerIpcClient", "Timing out request: $messageId")
                        client.pendingRequests.remove(messageId)
                        // The request is removed before it is failed, so it cannot be found again.
                        // releaseIfIdle is called only after the map has shrunk.
                        request.fail(RequestException("Timed out waiting for response", null))
                        client.releaseIfIdle()
                    }
                }
            }
            // Kind 3 runs the target Runnable. The finally block asks the lock holder to schedule
            // the next one even if the runnable threw, so a failing job does not stall the chain.
            3 -> {
                try {
                    (target as Runnable).run()
                } finally {
                    val previous = payload as ClosableLock
                    synchronized(previous.lock) { previous.scheduleNext() }
                }
            }
            // Kind 4 forwards the resolver's current value to the handler. A null value is skipped
            // without calling the handler.
            4 -> {
                val resolver = payload as CameraResolver
                val handler = target as ResultHandler
                val session = resolver.value as TaggedHolder?
                if (session != null) {
                    handler.handle(session)
                }
            }
            // Kind 5 acts on a failed connection result only while the resolver is still pending;
            // otherwise the branch does nothing.
            5 -> {
                if ((target as ConnectionResolver).pending) {
                    val bottomSheet = payload as CallbackBottomSheetFragment
                    val result = bottomSheet.result
                    // This is the first of four exits. A nonzero code with a pending intent
                    // launches GoogleApiActivity for result with request code 1. Otherwise an
                    // error dialog is shown when a resolution intent exists, code 18 gets a
                    // progress dialog, and any other code is reported as a failure.
                    if (result.errorCode != 0 && result.pendingIntent != null) {
                        val host = target as ConnectionResolver
                        val starter = host.host
                        val context = host.activity()
                        val pendingIntent = result.pendingIntent
                        Preconditions.checkNotNull(pendingIntent)
                        val clientId = (payload as CallbackBottomSheetFragment).clientId
                        val intent = Intent(context, GoogleApiActivity::class.java)
                        // The activity receives the pending intent, the failing client id and a
                        // false notify_manager flag as extras.
                        intent.putExtra("pending_intent", pendingIntent)
                        intent.putExtra("failing_client_id", clientId)
                        intent.putExtra("notify_manager", false)
                        (starter as ResultStarter).startActivityForResult(intent, 1)
                    } else {
                        val host = target as ConnectionResolver
                        val ctx = host.activity()
                        // The resolution intent is requested only to decide whether a dialog can
                        // help; the intent itself is not used here.
                        if (host.availability.getResolutionIntent(
                                result.errorCode,
                                ctx,
                                null,
                            ) != null
                        ) {
                            val host2 = target as ConnectionResolver
                            val ctx2 = host2.activity()
                            val starter2 = host2.host
                            val errorCode = result.errorCode
                            val cancelListener = target as ConnectionResolver
                            // The resolver itself is passed as the dialog's cancel listener.
                            host2.availability.showErrorDialog(ctx2, starter2 as ResultStarter, errorCode, cancelListener)
                        } else if (result.errorCode == 18) {
                            val host3 = target as ConnectionResolver
                            val ctx3 = host3.activity()
                            // For code 18, an indeterminate large spinner is the dialog's only
                            // view, shown with the message that ErrorMessages returns for that
                            // code.
                            val progress = ProgressBar(ctx3, null, android.R.attr.progressBarStyleLarge)
                            progress.isIndeterminate = true
                            progress.visibility = View.VISIBLE
                            val builder = AlertDialog.Builder(ctx3)
                            builder.setView(progress)
                            builder.setMessage(ErrorMessages.getMessage(ctx3, 18))
                            builder.setPositiveButton("", null)
                            val dialog = builder.create()
                            // Shown under the tag GooglePlayServicesUpdatingDialog, with the
                            // resolver passed along.
                            ApiAvailability.showDialog(ctx3, dialog, "GooglePlayServicesUpdatingDialog", host3)
                            val host4 = target as ConnectionResolver
                            val appContext = host4.activity().applicationContext
                            // This binding holds this dispatcher and the dialog, and the receiver
                            // below is constructed with it.
                            val updateCallback = PaymentFailureBinding(this, dialog, 7, false)
                            // Broadcasts for PACKAGE_ADDED carry a package data URI, so the filter
                            // needs the package scheme to match them.
                            val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
                            filter.addDataScheme("package")
                            val receiver = zabx(updateCallback)
                            val sdk = Build.VERSION.SDK_INT
                            // From API 33 on, registration uses the overload with a flags
                            // argument. Inside this branch the inner condition always yields 2.
                            if (sdk >= 33) {
                                appContext.registerReceiver(
                                    receiver,
                                    filter,
                                    if (sdk >= 33) 2 else 0,
                                )
                            } else {
                                appContext.registerReceiver(receiver, filter)
                            }
                            // The cleanup below unregisters through the context stored here and
                            // then nulls it.
                            receiver.a = appContext
                            // Play services finished updating already: drop the dialog and receiver again.
                            if (!PlayServicesUtil.isPossiblyUpdating(appContext)) {
                                val host5 = target as ConnectionResolver
                                // The cleanup clears the pending result, posts a message to the
                                // result handler, and dismisses the dialog only if it is still
                                // showing.
                                host5.pendingResult.set(null)
                                val handler = host5.resultHandler.handler
                                handler.sendMessage(handler.obtainMessage(3))
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                // Reading and nulling the stored context inside the receiver's
                                // monitor means the unregister runs at most once for any code that
                                // follows the same pattern.
                                synchronized(receiver) {
                                    val registered = receiver.a
                                    if (registered != null) {
                                        registered.unregisterReceiver(receiver)
                                    }
                                    receiver.a = null
                                }
                            }
                        } else {
                            // Any other code clears the pending result and reports the failure
                            // together with the client id.
                            val host4 = target as ConnectionResolver
                            val clientId = (payload as CallbackBottomSheetFragment).clientId
                            host4.pendingResult.set(null)
                            host4.resultHandler.reportFailure(result, clientId)
                        }
                    }
                }
            }
            // Kind 6 moves the outcome of the payload future into the target future's completer,
            // if one exists. A cancelled input cancels the target without interrupting it, and an
            // execution failure passes its cause on. In every case the target's input reference is
            // cleared afterwards.
            6 -> {
                try {
                    val future = target as CompleterFuture
                    val value = FutureUtils.getDone(payload as PendingFuture)
                    val completer = future.completer
                    completer?.b(value)
                } catch (e: CancellationException) {
                    (target as CompleterFuture).cancel(false)
                } catch (e: ExecutionException) {
                    val future = target as CompleterFuture
                    val cause = e.cause
                    val completer = future.completer
                    completer?.d(cause)
                } finally {
                    (target as CompleterFuture).input = null
                }
            }
            // Kind 7 resumes a continuation from a future. A cancelled future cancels the
            // continuation; otherwise the continuation resumes with the future's value or with the
            // ExecutionException's cause.
            7 -> {
                val future = payload as PendingFuture
                val cancelled = future.isCancelled
                val continuation = target as ContinuationHolder<Any?>
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(
                            Result.success(j_2.getUninterruptibly(future))
                        )
                    } catch (e: ExecutionException) {
                        // The cause is asserted non-null. An ExecutionException without a cause
                        // throws NullPointerException here instead of resuming the continuation.
                        continuation.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }
            // Kind 8 resumes the target continuation on the given dispatcher.
            8 -> {
                (target as ContinuationHolder<*>).resumeOn(payload as Dispatcher)
            }
            // Kind 9 reports a camera release failure. The message is the prefix followed by the
            // localized message, or the prefix alone when that is null; for example,
            // "releaseCameraInBackground :busy".
            9 -> {
                val text = StringBuilder("releaseCameraInBackground :")
                val error = payload as Throwable
                val message = text.append(
                    if (error.localizedMessage != null) error.localizedMessage else ""
                ).toString()
                (((target as PollRunnable).payload as CameraController).host).report(message)
            }
            // On the main thread, the same dispatcher is re-posted to the session's worker and
            // nothing else happens. On any other thread the retry's scheduled time is read and
            // zeroed, and execute runs only if it was nonzero, so two back-to-back runs execute at
            // most once.
            10 -> {
                val session = payload as FaceSession
                session.verifyState()
                if (ThreadUtils.isMainThread()) {
                    session.scheduler().runOnWorker(this)
                } else {
                    val retry = target as ConnectionRetry
                    val wasScheduled = retry.scheduledTime != 0L
                    retry.scheduledTime = 0L
                    if (wasScheduled) {
                        retry.execute()
                    }
                }
            }
            // Kind 11 stores the event when its property has a value and removes it when the value
            // is null. Both paths require a non-null app id and do nothing if no app is found for
            // it.
            11 -> {
                val handler = target as ConditionalEventHandler
                handler.service.verifyInitialized()
                val event = payload as ConditionalEvent
                val value = event.property.value()
                val service = handler.service
                if (value == null) {
                    val appId = event.appId
                    Preconditions.checkNotNull(appId)
                    val app = service.findApp(appId)
                    if (app != null) {
                        service.removeConditional(event, app)
                    }
                } else {
                    val appId = event.appId
                    Preconditions.checkNotNull(appId)
                    val app = service.findApp(appId)
                    if (app != null) {
                        service.storeConditional(event, app)
                    }
                }
            }
            // Kind 12 clears a conditional user property. It needs the worker thread and an
            // initialized helper, and the bundle's name must be non-empty.
            12 -> {
                val helper = target as MeasurementHelper
                helper.checkOnWorkerThread()
                helper.checkInitialized()
                val bundle = payload as Bundle
                val name = bundle.getString("name")
                Preconditions.checkNotEmpty(name)
                val app = helper.app as MeasurementApp
                // While measurement is disabled, only a verbose line is logged and nothing is
                // sent.
                if (!app.isEnabled()) {
                    val logger = app.logger
                    MeasurementApp.requireLogger(logger)
                    logger.verbose.log("Conditional property not cleared since app measurement is disabled")
                } else {
                    // The key is built from the bundle's name. The expired event is built from the
                    // bundle's expired-event name, its params and the creation timestamp.
                    val property = ConditionalPropertyKey(0L, null, name, "")
                    val expiredEvent = try {
                        val utils = app.utils
                        MeasurementApp.requireInitialized(utils)
                        bundle.getString("app_id")
                        utils.createEvent(
                            bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"),
                            "",
                            bundle.getLong("creation_timestamp"),
                            true,
                        )
                    } catch (e: IllegalArgumentException) {
                        // If createEvent rejects its arguments, the whole run returns without
                        // sending anything.
                        return
                    }
                    // Missing long keys read as 0 and a missing active key reads as false, because
                    // Bundle getters fall back to those defaults.
                    val event = ConditionalEvent(
                        bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"),
                        bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                        bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent
                    )
                    // The event is handed to the app's service client.
                    app.serviceClient().setConditional(event)
                }
            }
            // Kind 13 forwards the nullable flag, with true as the second argument.
            13 -> {
                (target as MeasurementHelper).updateEnabled(payload as Boolean?, true)
            }
            // Kind 14 accepts setting the same interceptor again, or setting one when none is
            // installed. Any other change, including clearing an installed interceptor with null,
            // fails checkState.
            14 -> {
                val helper = (target as AppMeasurementDynamiteService).i.helper
                MeasurementApp.requireActive(helper)
                val interceptor = payload as c_2?
                helper.checkOnWorkerThread()
                helper.checkInitialized()
                val current = helper.eventInterceptor
                if (interceptor !== current) {
                    Preconditions.checkState(current == null, "EventInterceptor already set.")
                }
                helper.eventInterceptor = interceptor
            }
            // Kind 15 queues trigger properties, but only on API 30 and above; lower levels do
            // nothing.
            15 -> {
                val helper = payload as MeasurementHelper
                helper.checkOnWorkerThread()
                if (Build.VERSION.SDK_INT >= 30) {
                    val prefs = (helper.app as MeasurementApp).prefs
                    MeasurementApp.requireInitialized(prefs)
                    val timestamps = prefs.lastTriggerTimestamps()
                    // For example, with 500 stored for a source, properties from that source
                    // timestamped 500 or less are skipped and 501 is queued. Sources with no
                    // stored time are always queued.
                    for (property in target as List<ConditionalUserProperty>) {
                        val source = property.source
                        // Skip triggers that are not newer than the last one stored for their source.
                        if (timestamps.contains(source) && timestamps.get(source) as Long >= property.timestamp) {
                            continue
                        }
                        helper.triggerQueue().add(property)
                    }
                    // The queue is processed once after the loop, even when nothing was added.
                    helper.processTriggerQueue()
                }
            }
            // Kind 16 stores the target as the cached id and resets identity only when a non-null
            // previous id differs. For example, null to "a" does not reset, "a" to "a" does not
            // reset, and "a" to "b" or "a" to null does reset.
            16 -> {
                val app = (payload as MeasurementHelper).app as MeasurementApp
                val identity = app.identity()
                val cached = identity.cachedId
                val value = target as String?
                val changed = !(cached == null || cached == value)
                identity.cachedId = value
                if (changed) {
                    app.identity().reset()
                }
            }
            // Kind 17 installs the connected service.
            17 -> onConnected()
            // Kind 18 drops the manager's service handle first. With error code 7777 it schedules
            // a retry; any other code drains the queue straight away.
            18 -> {
                val manager = (target as ServiceConnectionHolder).manager
                manager.service = null
                if ((payload as ConnectionResult).errorCode == 7777) {
                    // The single-thread scheduled executor is created on first use and reused
                    // after that.
                    if (manager.retryExecutor == null) {
                        manager.retryExecutor = Executors.newScheduledThreadPool(1)
                    }
                    // The delay is read from ConfigFlags.serviceRetryDelay with a null argument,
                    // cast to Long and treated as milliseconds.
                    manager.retryExecutor.schedule(
                        PollRunnable(18, this),
                        ConfigFlags.serviceRetryDelay.get(null) as Long,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    manager.drainQueue()
                }
            }
            // Kind 19 logs and then finishes the job, passing the target as its JobParameters.
            19 -> {
                val wrapper = payload as CameraWrapper
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
                ((wrapper.delegate as Service) as JobService).finishJob(target as JobParameters)
            }
            // Kind 20 starts change animations for a batch of items. The old view moves by the
            // to-minus-from offset while fading to 0, and the new view returns to zero translation
            // while fading to 1; both use the animator's change duration. For example, fromX 10
            // and toX 40 move the old view by 30.
            20 -> {
                val list = payload as ArrayList<ItemAnimation>
                for (item in list) {
                    val animator = target as ViewAnimator
                    val startView = item.oldHolder
                    val startViewView = startView?.itemView
                    val endView = item.newHolder
                    val endViewView = endView?.itemView
                    val childAnimations = animator.changeAnimations
                    val duration = animator.changeDuration
                    if (startViewView != null) {
                        val animation = startViewView.animate().setDuration(duration)
                        // Each holder is recorded in changeAnimations before its animation starts.
                        childAnimations.add(item.oldHolder)
                        animation.translationX((item.toX - item.fromX).toFloat())
                        animation.translationY((item.toY - item.fromY).toFloat())
                        // The listener gets 0 for the old view and 1 for the new one.
                        animation.alpha(0.0f).setListener(AnimatorListener(animator, item, animation, startViewView, 0)).start()
                    }
                    if (endViewView != null) {
                        val animation = endViewView.animate()
                        childAnimations.add(item.newHolder)
                        animation.translationX(0.0f)
                            .translationY(0.0f)
                            .setDuration(duration)
                            .alpha(1.0f)
                            .setListener(AnimatorListener(animator, item, animation, endViewView, 1))
                            .start()
                    }
                }
                // The batch is emptied and then removed from changesList.
                list.clear()
                (target as ViewAnimator).changesList.remove(list)
            }
            // Kind 21 installs network breadcrumbs unless b0 is set, holding a lock token from a0
            // throughout. If the body throws, a failure from closing the token is added as
            // suppressed and the original exception is rethrown; otherwise the token is closed
            // normally.
            21 -> {
                val integration = target as NetworkBreadcrumbsIntegration
                if (!integration.b0) {
                    val lockToken = integration.a0.a()
                    try {
                        integration.d0 = Q_2(integration.Y, (payload as f2_2).dateProvider)
                        if (NetworkBreadcrumbsInstaller.register(
                                integration.X,
                                integration.Z,
                                integration.Y,
                                integration.d0,
                            )
                        ) {
                            integration.Z
                                .g(
                                    SentryLevel.DEBUG,
                                    "NetworkBreadcrumbsIntegration installed.",
                                )
                            // S1_2.b is called only when registration succeeded.
                            S1_2.b("NetworkBreadcrumbs")
                        } else {
                            integration.Z
                                .g(
                                    SentryLevel.DEBUG,
                                    "NetworkBreadcrumbsIntegration not installed.",
                                )
                        }
                    } catch (e: Throwable) {
                        try {
                            lockToken.close()
                        } catch (suppressed: Throwable) {
                            e.addSuppressed(suppressed)
                        }
                        throw e
                    }
                    lockToken.close()
                }
            }
            // Kind 22 runs a continuation on the finished task and chains the returned task into
            // the completer. Continuation failures set the result's exception directly, unwrapping
            // ExecutionFailure causes that are Exceptions. A null task fails with
            // NullPointerException.
            22 -> {
                val handler = target as TaskCompleter
                val data = try {
                    handler.continuation.then(payload as Task<Any?>) as Task<Any?>?
                } catch (e: ExecutionFailure) {
                    val reason = e.cause
                    if (reason is Exception) {
                        handler.result.setException(reason)
                        return
                    }
                    handler.result.setException(e)
                    return
                } catch (e: Exception) {
                    handler.result.setException(e)
                    return
                }
                if (data == null) {
                    handler.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // The completer listens on the returned task for success, failure and
                    // cancellation, all on the immediate executor.
                    val executor = TaskExecutor.immediate
                    data.addSuccessListener(executor, handler)
                    data.addFailureListener(executor, handler)
                    val impl = data as TaskImpl
                    val listener = TaskListener(executor, handler as CanceledListener)
                    // The cancel listener is enqueued on the TaskImpl directly and then flushed,
                    // so every returned task must be a TaskImpl or this cast throws.
                    impl.queue.enqueue(listener)
                    impl.flush()
                }
            }
            // Kind 23 delivers a task's exception to its failure listener.
            23 -> deliverFailure()
            // Kind 24 works like kind 22, but the continuation receives the task's result rather
            // than the task. Failures go to the listener's onFailure, and a CancellationException
            // becomes onCanceled.
            24 -> {
                val task = target as TaskListener
                val data = try {
                    (task.delegate as SuccessContinuation<Any?, Any?>).then((payload as Task<Any?>).result)
                } catch (e: ExecutionFailure) {
                    val reason = e.cause
                    if (reason is Exception) {
                        task.onFailure(reason)
                        return
                    }
                    task.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    task.onCanceled()
                    return
                } catch (e: Exception) {
                    task.onFailure(e)
                    return
                }
                if (data == null) {
                    task.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskExecutor.immediate
                    data.addSuccessListener(executor, task)
                    data.addFailureListener(executor, task)
                    val impl = data as TaskImpl
                    val listener = TaskListener(executor, task as CanceledListener)
                    impl.queue.enqueue(listener)
                    impl.flush()
                }
            }
            // Kind 25 stores the target in the holder.
            25 -> (payload as Holder).value = target
            // Kind 26 stops an activity through reflection. It prefers the method that takes a
            // reason string and falls back to the one without.
            26 -> {
                try {
                    val withReason = ActivityRecreator.performStopActivityWithReason
                    val token = target
                    val activityThread = payload
                    if (withReason != null) {
                        // Returning here keeps the fallback from also running.
                        withReason.invoke(activityThread, token, false, "AppCompat recreation")
                        return
                    }
                    ActivityRecreator.performStopActivity.invoke(activityThread, token, false)
                } catch (e: RuntimeException) {
                    // Only a failure to stop the activity itself is passed on.
                    if (e.javaClass == RuntimeException::class.java && e.message != null &&
                        e.message!!.startsWith("Unable to stop")
                    ) {
                        // For example, a plain RuntimeException whose message starts with "Unable
                        // to stop" is rethrown. A subclass, or any other message, is swallowed
                        // without logging.
                        throw e
                    }
                } catch (e: Throwable) {
                    // Any other Throwable, including reflection errors, is logged and swallowed.
                    u_2.d("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            else -> (payload as Consumer<Any?>).accept(target)
        }
    }

    /**
     * Holds the delegate's monitor while reading the failure listener and calling it. A null
     * listener skips delivery, and the task's exception must be non-null.
     */
    private fun deliverFailure() {
        synchronized((target as TaskListener).delegate) {
            val listener = (target as TaskListener).listener as FailureListener?
            if (listener != null) {
                val exception = (payload as Task<*>).exception
                Preconditions.checkNotNull(exception)
                listener.onFailure(exception)
            }
        }
    }

    /**
     * Works under the connection's lock. The connected flag is cleared in every case. Only if the
     * manager is not yet connected does it take the service handle, start its timer and drain its
     * queue; otherwise the handle is ignored.
     */
    private fun onConnected() {
        val connection = target as ServiceConnectionHolder
        synchronized(connection) {
            connection.connected = false
            val manager = connection.manager
            if (!manager.isConnected()) {
                val logger = (manager.app as MeasurementApp).logger
                MeasurementApp.requireLogger(logger)
                logger.verbose.log("Connected to service")
                val service = payload as ServiceHandle
                manager.checkOnWorkerThread()
                manager.service = service
                manager.startTimer()
                manager.drainQueue()
            }
        }
    }
}
