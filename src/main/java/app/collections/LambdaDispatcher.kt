/*
 * Routes one-argument calls to one of many unrelated bodies chosen by kind. Each body casts target
 * and input to the types it needs. Kinds 0 and 1 render collection elements and map entries
 * without recursing into a container that holds itself. Kind 2 resolves typefaces through a
 * lock-guarded cache. Kinds 3 to 5 react to API results on screens by toggling a loading dialog
 * and filling views. The rest forward to a deferred action, a storage call, a type reference,
 * snapshot creation, state-read recording or a descriptor element label, and a target that does
 * not match its kind fails at the first cast.
 */
package app.collections

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.actions.DeferredAction
import app.blocks.SnapshotBuilder
import app.cache.ValueCountMap
import app.common.BankDetailsCard
import app.descriptors.ClassDescriptor
import functions.OneArgFunction
import app.listeners.ClickHandler
import app.loan.RetryClickAction
import app.loan.LoanDetailsClickListener
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import app.snapshot.IdSet
import app.snapshot.Snapshot
import app.snapshot.SnapshotRegistry
import app.snapshot.StateObserver
import app.ui.adapters.MultiTypeAdapter
import com.mirofen.R
import com.mirofen.models.BankDetailInnerResponse
import com.mirofen.models.GetBankDetailsResponse
import com.mirofen.models.LoanDetailsResposne
import com.mirofen.models.LoanDisbursalResponse
import com.mirofen.ui.ActivityAccountDisbursal
import com.mirofen.ui.BankAccountsActivity
import com.mirofen.ui.LoanStatementDetailsActivity
import com.mirofen.utils.ErrorDialogFragment
import com.google.firebase.datastorage.JavaDataStorage
import typeface.FontResolver
import typeface.PlatformTypefaces
import typeface.TypefaceRequest
import typeface.TypefaceResult
import kotlin.jvm.internal.TypeReference
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both kind and target are fixed at construction, so one instance always runs the same branch of
 * invoke on the same target object.
 */
class LambdaDispatcher(val kind: Int, val target: Any?) : OneArgFunction {
    /**
     * UI and recording branches return Unit, and any kind outside 0 to 10 falls through to the
     * descriptor branch at the end.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // The identity check means only the enclosing collection itself becomes the
            // placeholder, which stops a self-containing collection from recursing in toString; a
            // null input prints as null through Kotlin's nullable toString.
            0-> return if (input === target as CollectionBase) "(this Collection)" else input.toString()
            // Formats an entry as key=value, replacing either side with the placeholder when it is
            // the map itself; for example, key 1 whose value is the map yields 1=(this Map).
            1-> return (target as MapBase).let { map ->
                val e = input as Map.Entry<*, *>
                val sb = StringBuilder()
                if (e.key === map) sb.append("(this Map)") else sb.append(e.key)
                sb.append('=')
                if (e.value === map) sb.append("(this Map)") else sb.append(e.value)
                sb.toString()
            }
            2-> {
                val k = input as TypefaceRequest
                // Copies the request's weight, style, synthesis and loader key into a fresh
                // request that serves as the cache key.
                val cacheKey = TypefaceRequest(
                    k.fontWeight,
                    k.fontStyle,
                    k.fontSynthesis,
                    k.resourceLoaderCacheKey
                )
                val th = target as FontResolver
                val cache = th.typefaceCache
                // A cached result is reused only while it is marked cacheable
                synchronized(cache.lock) {
                    (cache.entries.get(cacheKey) as TypefaceResult?)?.let { cachedState ->
                        if (cachedState.cacheable) return cachedState.value
                        // A cached entry that is not cacheable is dropped so the slot can be
                        // refilled below.
                        cache.entries.remove(cacheKey)
                    }
                }
                // Creation runs outside the lock, so two threads may both create a typeface for
                // the same key; the guarded put below keeps whichever one was stored first.
                val state = try {
                    val typeface = th.platformTypefaces.value.create(
                        k.fontWeight,
                        k.fontStyle
                    )
                    TypefaceResult(typeface)
                } catch (e: java.lang.Exception) {
                    // Any creation failure surfaces as IllegalStateException, with the original
                    // exception kept as the cause.
                    throw java.lang.IllegalStateException("Could not load font", e)
                }
                synchronized(cache.lock) {
                    // Only an empty slot is filled, so a result stored by another thread in the
                    // meantime is kept, while this call still returns its own new value.
                    if (cache.entries.get(cacheKey) == null) {
                        cache.entries.put(cacheKey, state)
                    }
                }
                return state.value
            }
            3-> {
                val ctx = target as ActivityAccountDisbursal
                // The !! turns a null result into a NullPointerException; LoadingState does
                // nothing here, unlike kinds 4 and 5, which show the dialog.
                when (val result = (input as ApiResult<*>?)!!) {
                    is LoadingState -> {

                    }
                    is SuccessResult<*> -> {
                        // The dialog is dismissed before the data is read, so it closes even if
                        // the cast or a view update throws.
                        ctx.loadingDialog.dismiss()
                        val loanDisbursalResponse = (result.data as LoanDisbursalResponse).response
                        // A null response makes the string templates print null in the amount and
                        // account fields; the repayment date is rewritten from yyyy-MM-dd to
                        // dd-MM-yyyy, and a parse failure throws out of invoke.
                        ctx.binding.apply {
                            (amountText as TextView).text = "${loanDisbursalResponse?.disbursedLoanAmount}"
                            (accountNumberText as TextView).text = "${loanDisbursalResponse?.maskedBankAccountNumber}"
                            (repaymentDateText as TextView).text = loanDisbursalResponse?.repaymentDate?.let { date ->
                                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!)
                            } ?: "NA"
                        }

                    }
                    is ErrorResult -> {
                        // Errors on this screen only close the dialog; no message is shown.
                        ctx.loadingDialog.dismiss()

                    }
                }
                return Unit
            }
            4-> {
                val ctx = target as BankAccountsActivity
                when (val result = (input as ApiResult<*>?)!!) {
                    is LoadingState -> {
                        ctx.loadingDialog.show()
                    }

                    is SuccessResult<*> -> {
                        ctx.loadingDialog.dismiss()
                        val body = result.data as GetBankDetailsResponse
                        // Views are filled only when responseCode is 0; any other code leaves the
                        // screen as it was after the dialog closes.
                        if (body.responseCode == 0) {
                            // The card shows only the first account; a missing list, a missing
                            // first entry, or a null or empty field shows N/A.
                            ctx.binding.apply {
                                (bankDetailsCard as BankDetailsCard).apply { (bankNameText as TextView).text = body.response?.getOrNull(0)?.bankName.let { if (it.isNullOrEmpty()) "N/A" else it } }
                                bankDetailsCard.apply { (ifscText as TextView).text = body.response?.getOrNull(0)?.maskedIfsc.let { if (it.isNullOrEmpty()) "N/A" else it } }
                                bankDetailsCard.apply { (accountNumberText as TextView).text = body.response?.getOrNull(0)?.maskedAccountNumber.let { if (it.isNullOrEmpty()) "N/A" else it } }
                                // Every entry is mapped, so null entries become rows with null
                                // fields, and a null list gives an empty adapter; the adapter is
                                // stored on the activity before it is attached.
                                ctx.adapter= MultiTypeAdapter(
                                    body.response?.map { BankDetailInnerResponse(it?.maskedAccountNumber,it?.maskedIfsc,it?.bankName) }?: emptyList<BankDetailInnerResponse>(),
                                    viewType = 2,
                                )
                                (recyclerView as RecyclerView).adapter=ctx.adapter
                            }
                        }
                    }

                    is ErrorResult -> {
                        ctx.loadingDialog.dismiss()
                    }
                }
                return Unit
            }
            5-> {
                val ctx = target as LoanStatementDetailsActivity
                when (val result = (input as ApiResult<*>?)!!) {
                    is LoadingState -> { ctx.loadingDialog.show()}
                    is SuccessResult<*> -> {
                        ctx.loadingDialog.dismiss()
                        (result.data as LoanDetailsResposne).response?.run {
                            // A null response leaves every view unchanged once the dialog has
                            // closed.
                            val data = this
                            ctx.binding.apply {
                                (loanAccountNumberText as TextView).text = data.loanAccountNumber ?: "-"
                                (root as ConstraintLayout).apply {
                                    findViewById<TextView>(R.id.tv_lending_partner)?.text = data.lendingPartner ?: "-"
                                    findViewById<TextView>(R.id.tv_principal_amt)?.text = data.principalLoanAmount?.let { "\u20B9 "+it.toDouble()} ?: "-"
                                    findViewById<TextView>(R.id.tv_disburded_amt)?.text = data.disbursedLoanAmount?.let { "\u20B9 "+it.toDouble()} ?: "-"
                                    findViewById<TextView>(R.id.loanStatus)?.text = data.loanStatus

                                    // The status picks the badge background: ACTIVE uses
                                    // green_round, OVERDUE uses bg_red, and any other value,
                                    // including null, uses dark_grey.
                                    when (data.loanStatus) {
                                        "ACTIVE" -> findViewById<TextView>(R.id.loanStatus)?.background = ctx.getDrawable(R.drawable.green_round)
                                        "OVERDUE" -> findViewById<TextView>(R.id.loanStatus)?.background = ctx.getDrawable(R.drawable.bg_red)
                                        else -> findViewById<TextView>(R.id.loanStatus)?.background = ctx.getDrawable(R.drawable.dark_grey)
                                    }

                                    // A null tenure prints as null Days.
                                    findViewById<TextView>(R.id.tv_tenure)?.text = "${data.tenureInDays} Days"
                                    // Dates are converted from yyyy-MM-dd to dd-MM-yyyy only when
                                    // present and non-empty, and otherwise show NA; a date in a
                                    // different format throws.
                                    findViewById<TextView>(R.id.tv_disbursement_date)?.text =
                                        if (!data.disbursalDate.isNullOrEmpty()) {
                                            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data.disbursalDate!!)!!)
                                        } else {
                                            "NA"
                                        }
                                    findViewById<TextView>(R.id.tv_close_date)?.text = if (!data.closedDate.isNullOrEmpty()) {
                                        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data.closedDate!!)!!)
                                    } else {
                                        "NA"
                                    }
                                    // The three LoanDetailsClickListener instances share data and
                                    // ctx and differ only in the last argument, 0, 1 or 2, while
                                    // the account link uses ClickHandler with 10 instead.
                                    findViewById<LinearLayout>(R.id.view_listener_lenders)?.setOnClickListener(
                                        LoanDetailsClickListener(data, ctx, 0)
                                    )
                                    findViewById<LinearLayout>(R.id.account_details_link)?.setOnClickListener(
                                        ClickHandler(10, ctx)
                                    )
                                    findViewById<LinearLayout>(R.id.terms_and_listeners)?.setOnClickListener(
                                        LoanDetailsClickListener(data, ctx, 1)
                                    )
                                    findViewById<LinearLayout>(R.id.download_statemnet)?.setOnClickListener(
                                        LoanDetailsClickListener(data, ctx, 2)
                                    )
                                }

                            }

                        }
                    }

                    is ErrorResult -> {
                        ctx.loadingDialog.dismiss()
                        val message = result.responseMessage
                        val title = ctx.resources.getString(R.string.app_name)
                        val retryAction = RetryClickAction(4)
                        val dialog = ErrorDialogFragment()
                        // The error dialog starts at attempt 1 of 4 and retries through
                        // RetryClickAction with the same limit of 4.
                        val bundle = bundleOf("attemptsLeft" to 4, "message" to message)
                        // The title is read from the app_name string resource, and the message
                        // comes straight from the error result.
                        bundle.putString("messageTitle", title)
                        bundle.putInt("currentAttempt", 1)
                        dialog.arguments = bundle
                        dialog.onRetryClick = retryAction
                        // The dialog is shown on the activity's fragment manager under the tag
                        // OtpErrorDialog.
                        dialog.show(
                            ctx.supportFragmentManager,
                            "OtpErrorDialog"
                        )
                    }
                }
                return Unit
            }
            // The input is ignored, and the action's own result is returned.
            6-> return (target as DeferredAction).invoke()
            // Passes the storage object and the input, which must be a Context, to its static a
            // method and returns that method's result.
            7-> return JavaDataStorage.a(
                target as JavaDataStorage,
                input as Context
            )
            8-> {
                // No non-null argument is of the expected type
                if (input != null) throw ClassCastException()
                // Only a null input reaches this line, and it returns the type reference's string
                // form.
                return (target as TypeReference).toString()
            }
            9-> {
                // The snapshot is built from the given IdSet, and its id is then added to the
                // registry's open ids under the registry lock, so concurrent builders do not lose
                // each other's additions.
                val snapshot = (target as SnapshotBuilder).invoke(input as IdSet)
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.openIds = SnapshotRegistry.openIds.including(snapshot.id())
                }
                return snapshot
            }
            10-> {
                val observer = target as StateObserver
                synchronized(observer.lock) {
                    // An active map and scope are both required; either being null throws
                    // NullPointerException while the lock is held.
                    val map = observer.currentMap!!
                    val scope = map.currentScope!!
                    val token = map.currentToken
                    var reads = map.currentScopeReads
                    // The first read in a scope creates its ValueCountMap and stores it both as
                    // the current reads and under the scope in scopeToReads, so later reads in
                    // that scope reuse the same map.
                    if (reads == null) {
                        reads = ValueCountMap()
                        map.currentScopeReads = reads
                        map.scopeToReads.set(scope, reads)
                    }
                    // The read value is recorded with the current token and scope.
                    map.recordRead(input, token, scope, reads)
                }
                return Unit
            }
            else-> {
                // The label is the element name, a colon and space, then the element's serial
                // name; index 0 named id with serial name kotlin.Int gives id: kotlin.Int.
                val index = input as Int
                val descriptor = target as ClassDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName()
            }
    }
}
}
