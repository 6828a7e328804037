/*
 * Runs one of several unrelated deferred actions, chosen by taskId, on a payload whose expected
 * type depends on that id. A mismatched id and payload fails with ClassCastException. Some
 * branches write to a database inside a transaction and only schedule afterwards. Others build a
 * dialog or a key-backed object, start view-model requests on screens, or drain pending sets under
 * a lock. Most branches return Unit; branches 2, 3 and 8 return a value.
 */
package app.tasks2

import B2.E_2
import B2.r_2
import B2.x_2
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Q_2
import androidx.lifecycle.c0_2
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import j2.Recreator
import app.aadhaar.FunctionObserverAdapter
import app.loan.LoanAgreementStateHandler
import com.mirofen.R
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.ui.OTPActivity
import io.sentry.internal.debugmeta.c_2
import io.sentry.u2
import io.sentry.w1_2
import java.lang.ref.WeakReference
import java.security.KeyStore
import java.util.HashSet

/**
 * Pairs a selector with its argument; as a () -> Any?, an instance can be passed wherever a
 * no-argument function is expected and reruns its branch on every call.
 */
class RetryAction(val taskId: Int, val payload: Any) : () -> Any? {

    override fun invoke(): Any? {
        return when (taskId) {
            0 -> {
                val enqueueContinuation = payload as x_2
                // The check runs before any database work, so a cyclic continuation throws with
                // nothing written.
                if (x_2.L(enqueueContinuation, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($enqueueContinuation)")
                }
                val workManagerImpl = enqueueContinuation.c0
                val workDatabase = workManagerImpl.d
                val configuration = workManagerImpl.c
                workDatabase.beginTransaction()
                val needsSchedule: Boolean
                // If either call throws, endTransaction runs without setTransactionSuccessful, so
                // the writes roll back and the exception skips scheduling.
                try {
                    K2.g_2.b(workDatabase, configuration, enqueueContinuation)
                    needsSchedule = K2.b_2.a(enqueueContinuation)
                    workDatabase.setTransactionSuccessful()
                } finally {
                    workDatabase.endTransaction()
                }
                // Scheduling happens only after endTransaction, so it sees committed rows and runs
                // only when K2.b_2.a reported a need.
                if (needsSchedule) {
                    r_2.b(
                        configuration,
                        workManagerImpl.d,
                        workManagerImpl.f
                    )
                }
                Unit
            }
            1 -> {
                val pruneScheduler = payload as E_2
                val sdk = Build.VERSION.SDK_INT
                val context = pruneScheduler.b
                // The call on the object from E2.a_2.b happens only on SDK 34 and above; older
                // devices go straight to the per-job loop.
                if (sdk >= 34) {
                    val jobNamespace = E2.a_2.b(context)
                    jobNamespace.cancelAll()
                }
                // Cancel every job still pending in JobScheduler
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                val list = E2.d_2.e(context, jobScheduler)
                // A null or empty list skips cancellation; each listed job is passed by id to
                // E2.d_2.b.
                if (list != null) {
                    if (!list.isEmpty()) {
                        for (jobInfo in list) {
                            E2.d_2.b(jobScheduler, jobInfo.id)
                        }
                    }
                }
                val workDatabase = pruneScheduler.d
                val workSpecDao = workDatabase.f()
                val parentSpan = w1_2.d()
                // The span is null when w1_2.d() returns null; every later span call is null-safe,
                // so tracing is optional.
                val span = parentSpan?.v("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                val roomDatabase: RoomDatabase = workSpecDao.a
                // Room throws here if called inside a suspending transaction, so the blocking
                // statement below cannot run in that context.
                roomDatabase.assertNotSuspendingTransaction()
                val sharedStatement: SharedSQLiteStatement = workSpecDao.m
                val statement = sharedStatement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                        // The span gets OK status only after a successful update; the finally
                        // still finishes it on failure, without that status.
                        span?.b(u2.OK)
                    } finally {
                        roomDatabase.endTransaction()
                        span?.y()
                    }
                } finally {
                    // Releasing in the outer finally returns the shared statement even if
                    // beginTransaction itself throws.
                    sharedStatement.release(statement)
                }

                // Runs only after the transaction has ended and only if no step above threw.
                r_2.b(pruneScheduler.c, workDatabase, pruneScheduler.f)
                Unit
            }
            2 -> {
                // The context is held weakly; once it has been cleared the branch builds nothing
                // and returns null.
                val context = ((payload as c_2).Y as WeakReference<*>).get() as Context?
                if (context != null) {
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_loading)
                    dialog.setCancelable(false)
                    val window = dialog.getWindow()
                    if (window != null) {
                        // A transparent window background leaves only the dialog_loading layout
                        // visible.
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                    }
                    dialog
                } else {
                    null
                }
            }
            3 -> {
                val context = (payload as c_2).Y as Context
                val spec = try {
                    val keyBuilder = C0.a_2(context)
                    keyBuilder.k()
                    val masterKey = keyBuilder.b()
                    // A null result throws NullPointerException, which the catch below handles
                    // like any other failure.
                    l2.b_2.a(context, masterKey)!!
                } catch (e: Exception) {
                    // 生成に失敗したら、保存データとマスターキーを消して作り直す
                    context.deleteSharedPreferences("AppPrefs")
                    try {
                        val ks = KeyStore.getInstance("AndroidKeyStore")
                        ks.load(null)
                        // Any error while deleting the key entry is ignored, so the rebuild is
                        // still attempted.
                        ks.deleteEntry("_androidx_security_master_key_")
                    } catch (ignored: Exception) {
                    }

                    val keyBuilder = C0.a_2(context)
                    keyBuilder.k()
                    val masterKey = keyBuilder.b()
                    l2.b_2.a(context, masterKey)!!
                }

                spec
            }
            4 -> {
                val activity = payload as ActivityMarkForClosure
                // The dialog is shown before the request, so it stays up until something else
                // dismisses it.
                activity.loadingDialog.show()
                activity.viewModel.updateCustomerWorkFlow(activity.authToken)
                Unit
            }
            5 -> {
                val activity = payload as ActivityRepayment

                activity.loadingDialog.show()
                activity.viewModel.updateCustomerWorkFlow(activity.authToken)
                Unit
            }
            6 -> {
                val activity = payload as LoanAggrementActivity
                activity.loadingDialog.show()
                activity.authToken?.let {

                    activity.viewModel.initiateAggrementLetter(it)
                    // Removing earlier observers first stops repeated calls from stacking handlers
                    // on the same response.
                    activity.viewModel.initiateAggrementLetterResponse.removeObservers(activity)
                    activity.viewModel.initiateAggrementLetterResponse.observe(activity, FunctionObserverAdapter(22, LoanAgreementStateHandler(activity, 4)))
                }
                Unit
            }
            7 -> {
                val activity = payload as OTPActivity
                activity.binding.verifyButton.isEnabled = true
                Unit
            }
            8 -> {
                val owner = payload as c0_2
                Q_2.g(owner)
            }
            9 -> {
                val activity = payload as FragmentActivity
                // Activities other than LoanStepsActivity are left unchanged.
                if (activity is LoanStepsActivity) {
                    activity.showStep(4)
                }
                Unit
            }
            10 -> {
                val owner = payload as j2.f_2
                // Passes a new Recreator built for the same owner to owner.lifecycle.a.
                owner.lifecycle.a(Recreator(owner))
                Unit
            }
            else -> {
                val target = payload as n0.p_2
                do {
                    // The lock on target.g serialises draining; c guards against reentry, because
                    // a nested call on the same thread would otherwise reenter the lock.
                    synchronized(target.g) {
                        if (!target.c) {
                            target.c = true
                            try {
                                val scopeMaps = target.f
                                val content = scopeMaps.X
                                val size = scopeMaps.Z
                                // Handles the first Z entries of X, not the whole backing array.
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as n0.o
                                    val pending = scopeMap.g
                                    val elements = pending.b
                                    val metadata = pending.a
                                    val lastGroup = metadata.size - 2
                                    // Walk the occupied slots of the set, eight per metadata word
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // A word that fails this mask test is skipped
                                            // entirely; only words that pass are walked slot by
                                            // slot.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 slots for every group before lastGroup and
                                                // 7 for lastGroup itself. For example, with group 0
                                                // and lastGroup 2, (-2).inv() is 1, 1 ushr 31 is 0,
                                                // so 8. With group 2, (0).inv() is -1, -1 ushr 31 is
                                                // 1, so 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A low byte under 128 marks a slot whose element is
                                                    // passed to scopeMap.a; shifting by 8 then brings
                                                    // the next slot's byte down.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(group shl 3) + slot]
                                                        scopeMap.a.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                // A short group is the last one, so the walk ends
                                                // there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Called after the walk for every scope map, including maps
                                    // whose walk found no slots.
                                    pending.d()
                                }
                            } finally {
                                // Resetting in finally keeps a thrown callback from leaving the
                                // guard set, which would block every later drain.
                                target.c = false
                            }
                        }
                    }
                } while (target.a())
                Unit
            }
        }
    }
}
