package com.mirofen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.network.SuccessResult;
import com.google.gson.Gson;
import com.mirofen.models.CustomerStateResponse;
import com.mirofen.ui.ActivityBankAccountDetails;
import com.mirofen.ui.ActivityBankList;
import com.mirofen.ui.ActivityCKYC;
import com.mirofen.ui.ActivityLoanSelecter;
import com.mirofen.ui.ActivityMarkForClosure;
import com.mirofen.ui.ActivityTechnicalIssue;
import com.mirofen.ui.LoanStepsActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The journey router: each server state leads to its screen, dialog or re-poll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerStateRouterTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        // Set in each test, since each test gets a fresh Robolectric application.
        AppSupport.appContext = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Material components throw unless the host uses a MaterialComponents theme, and the
        // router may show dialogs on this host.
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // The router is a singleton, so pending accounts from an earlier test would break the null
        // check in bankDetailsGoToTheListOnlyWithSavedAccounts.
        CustomerStateRouter.INSTANCE.setPendingBankAccounts(null);
    }

    /**
     * Null becomes a JSON null, not the string "null".
     */
    private static String quoted(String value) {
        return value == null ? "null" : "\"" + value + "\"";
    }

    private static SuccessResult<CustomerStateResponse> state(String status, String state, String module,
                                                              String moduleData, String message) {
        // moduleData is inserted raw and must itself be JSON; state("ALLOWED", "PROCESSING",
        // "selfie") gives a module named "selfie" with data {}.
        String json = "{\"responseMessage\":" + quoted(message) + ",\"response\":{\"data\":{"
                + "\"atrWorkflowModuleStatus\":\"" + status + "\",\"state\":" + quoted(state) + ","
                + "\"module\":{\"name\":" + quoted(module) + ",\"data\":" + moduleData + "}}}}";
        return new SuccessResult<>(new Gson().fromJson(json, CustomerStateResponse.class), null);
    }

    private static SuccessResult<CustomerStateResponse> state(String status, String state, String module) {
        return state(status, state, module, "{}", null);
    }

    private void route(SuccessResult<CustomerStateResponse> result, LifecycleCallback callback, long delay) {
        CustomerStateRouter.INSTANCE.handleResultForActivity(result, "token-1", null, host, callback, delay);
        // Runs only the work due now, so started activities and toasts can be asserted, while
        // delayed posts wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens route with an active callback (an absent one counts as inactive and stops routing). */
    private void route(SuccessResult<CustomerStateResponse> result) {
        // Delay 0, so a re-poll would run within the same idle.
        route(result, callback(new ArrayList<>()), 0L);
    }

    private static LifecycleCallback callback(List<String> polled) {
        return new LifecycleCallback() {
            @Override public boolean isActive() { return true; }
            @Override public void onStart() { }
            @Override public void onMessage(String code) { }
            @Override public void onError(String message, String code) { }
            @Override public void onFinish() { }
            // Records the token the router passes back when it polls again.
            @Override public void onResult(String result) { polled.add(result); }
            @Override public void onCancel() { }
            @Override public void onReset() { }
        };
    }

    private Intent started() {
        // Each call removes the intent it returns, so successive calls walk the starts in order;
        // null when nothing more was started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void waitingForInputOpensTheStepScreen() {
        route(state("ALLOWED", "WAITING_FOR_INPUT", "loan-offer-display", "{\"loanAmount\":5000}", null));
        Intent offer = started();
        assertEquals(ActivityLoanSelecter.class.getName(), offer.getComponent().getClassName());
        // The module data reaches the offer screen as text under "data".
        assertTrue(offer.getStringExtra("data").contains("5000"));

        route(state("ALLOWED", "WAITING_FOR_INPUT", "external-ckyc-linkage"));
        assertEquals(ActivityCKYC.class.getName(), started().getComponent().getClassName());

        route(state("ALLOWED", "WAITING_FOR_INPUT", "confirm-pan"));
        Intent steps = started();
        assertEquals(LoanStepsActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals("confirm-pan", steps.getStringExtra("redirection"));
    }

    @Test
    public void bankDetailsGoToTheListOnlyWithSavedAccounts() {
        route(state("ALLOWED", "WAITING_FOR_INPUT", "capture-bank-details", "{\"bankAccounts\":[]}", null));
        assertEquals(ActivityBankAccountDetails.class.getName(), started().getComponent().getClassName());
        // An empty account list leaves nothing pending and opens the details screen.
        assertNull(CustomerStateRouter.INSTANCE.getPendingBankAccounts());

        route(state("ALLOWED", "WAITING_FOR_INPUT", "capture-bank-details",
                "{\"bankAccounts\":[{\"accountNumber\":\"123456789012\",\"ifscCode\":\"ABCD0000001\"}]}", null));
        assertEquals(ActivityBankList.class.getName(), started().getComponent().getClassName());
        // Saved accounts are kept on the router for the list screen to read.
        assertEquals(1, CustomerStateRouter.INSTANCE.getPendingBankAccounts().size());
    }

    @Test
    public void terminatedAndInterruptedStates() {
        route(state("ALLOWED", "TERMINATED", "MARKED_FOR_CLOSURE", "{}", "Closing soon"));
        Intent closure = started();
        assertEquals(ActivityMarkForClosure.class.getName(), closure.getComponent().getClassName());
        assertEquals("Closing soon", closure.getStringExtra("mark_for_closure_message"));

        // The interrupted status routes on its own, with state and module both null.
        route(state("ATTR_SERVER_INTERRUPTED", null, null));
        assertEquals(ActivityTechnicalIssue.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void unknownStepOpensNothingAndSaysSo() {
        route(state("ALLOWED", "WAITING_FOR_INPUT", "no-such-step"));
        // An unknown step starts nothing; only a toast names it.
        assertNull(started());
        assertEquals("Unhandled Step: no-such-step", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void processingPollsAgainWithTheTokenAfterTheDelay() {
        List<String> polled = new ArrayList<>();
        route(state("ALLOWED", "PROCESSING", "selfie"), callback(polled), 3000L);
        // Nothing is polled until the delay has passed.
        assertTrue(polled.isEmpty());
        // Advances the main looper's clock by exactly the delay given to route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000L));
        assertEquals(List.of("token-1"), polled);
        // A processing state re-polls and opens no screen.
        assertNull(started());
    }
}
