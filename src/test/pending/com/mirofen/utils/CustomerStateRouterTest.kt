package com.mirofen.utils

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.SuccessResult
import com.google.gson.Gson
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.ui.ActivityBankList
import com.mirofen.ui.ActivityCKYC
import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityTechnicalIssue
import com.mirofen.ui.LoanStepsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The journey router: each server state leads to its screen, dialog or re-poll. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerStateRouterTest {

    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        AppSupport.appContext = RuntimeEnvironment.getApplication()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        CustomerStateRouter.pendingBankAccounts = null
    }

    private fun state(status: String, state: String?, module: String?, moduleData: String = "{}", message: String? = null): SuccessResult<CustomerStateResponse> {
        val json = """{"responseMessage":${message?.let { "\"$it\"" } ?: "null"},"response":{"data":{
            "atrWorkflowModuleStatus":"$status","state":${state?.let { "\"$it\"" } ?: "null"},
            "module":{"name":${module?.let { "\"$it\"" } ?: "null"},"data":$moduleData}}}}"""
        return SuccessResult(Gson().fromJson(json, CustomerStateResponse::class.java))
    }

    private fun route(result: SuccessResult<CustomerStateResponse>, callback: LifecycleCallback? = null, delay: Long = 0L) {
        CustomerStateRouter.handleResultForActivity(result, "token-1", null, host, callback, delay)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started() = shadowOf(host).nextStartedActivity

    @Test
    fun waitingForInputOpensTheStepScreen() {
        route(state("ALLOWED", "WAITING_FOR_INPUT", "loan-offer-display", """{"loanAmount":5000}"""))
        val offer = started()
        assertEquals(ActivityLoanSelecter::class.java.name, offer.component!!.className)
        assertTrue(offer.getStringExtra("data")!!.contains("5000"))

        route(state("ALLOWED", "WAITING_FOR_INPUT", "external-ckyc-linkage"))
        assertEquals(ActivityCKYC::class.java.name, started().component!!.className)

        route(state("ALLOWED", "WAITING_FOR_INPUT", "confirm-pan"))
        val steps = started()
        assertEquals(LoanStepsActivity::class.java.name, steps.component!!.className)
        assertEquals("confirm-pan", steps.getStringExtra("redirection"))
    }

    @Test
    fun bankDetailsGoToTheListOnlyWithSavedAccounts() {
        route(state("ALLOWED", "WAITING_FOR_INPUT", "capture-bank-details", """{"bankAccounts":[]}"""))
        assertEquals(ActivityBankAccountDetails::class.java.name, started().component!!.className)
        assertNull(CustomerStateRouter.pendingBankAccounts)

        route(state("ALLOWED", "WAITING_FOR_INPUT", "capture-bank-details",
            """{"bankAccounts":[{"accountNumber":"123456789012","ifscCode":"ABCD0000001"}]}"""))
        assertEquals(ActivityBankList::class.java.name, started().component!!.className)
        assertEquals(1, CustomerStateRouter.pendingBankAccounts!!.size)
    }

    @Test
    fun terminatedAndInterruptedStates() {
        route(state("ALLOWED", "TERMINATED", "MARKED_FOR_CLOSURE", message = "Closing soon"))
        val closure = started()
        assertEquals(ActivityMarkForClosure::class.java.name, closure.component!!.className)
        assertEquals("Closing soon", closure.getStringExtra("mark_for_closure_message"))

        route(state("ATTR_SERVER_INTERRUPTED", null, null))
        assertEquals(ActivityTechnicalIssue::class.java.name, started().component!!.className)
    }

    @Test
    fun unknownStepOpensNothingAndSaysSo() {
        route(state("ALLOWED", "WAITING_FOR_INPUT", "no-such-step"))
        assertNull(started())
        assertEquals("Unhandled Step: no-such-step", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun processingPollsAgainWithTheTokenAfterTheDelay() {
        val polled = ArrayList<String?>()
        val callback = object : LifecycleCallback {
            override fun isActive() = true
            override fun onStart() {}
            override fun onMessage(code: String?) {}
            override fun onError(message: String?, code: String?) {}
            override fun onFinish() {}
            override fun onResult(result: String?) { polled.add(result) }
            override fun onCancel() {}
            override fun onReset() {}
        }
        route(state("ALLOWED", "PROCESSING", "selfie"), callback, delay = 3000L)
        assertTrue(polled.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000L))
        assertEquals(listOf("token-1"), polled)
        assertNull(started())
    }
}
