package com.mirofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.mellalix.payment.kit.PWECouponsActivity;
import com.mirofen.ui.ActivityMarkForClosure;
import com.mirofen.ui.ActivityPaymentFailure;
import com.mirofen.ui.ActivityPaymentSuccess;
import com.mirofen.ui.ActivityRepayment;
import com.mirofen.ui.ActivityRepaymentSummary;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Repayment (job 17) from the app's start, by a customer with a disbursed loan on the loan server's
 * stand-in, through the real screens: the dues, the summary, a payment through the payment kit's
 * stand-in (unpaid unless the test sets it paid), the closure it brings, and the pay-in answers the
 * screens handle (500 and 105).
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentJobsTest {
    private AppRunner runner;
    private Application app;
    private KycJourney kyc;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        kyc = new KycJourney(runner.loanServer, "9876517017");
        // Before each test, the customer is brought to an active loan on the server before the app
        // launches.
        AccountJourney.login(kyc, app).activeLoan();
        // The kit's answer is static, so it is cleared here and each test starts unpaid.
        PWECouponsActivity.setNextResultForTest(null, null);
    }

    @After
    public void tearDown() {
        runner.close();
    }

    @Test
    public void duesSummaryAndAnUnpaidPaymentEndOnTheFailureScreen() throws Exception {
        JsonObject details = loanDetails();
        ActivityRepayment dues = (ActivityRepayment) start();
        // Formatted as Java prints a double, so a due of 1500 must show as "₹1500.0".
        assertTrue(shows(dues, "₹" + details.get("emiDueAmount").getAsDouble()));
        assertTrue(shows(dues, details.get("customerName").getAsString()));

        click(dues.binding.okayTextView);
        ActivityRepaymentSummary summary = (ActivityRepaymentSummary) runner.follow();
        assertEquals(details.get("loanAccountNumber").getAsString(), summary.binding.tvLoanAccountNumber.getText().toString());
        AppRunner.readTexts(summary);
        assertEquals(1, summary.binding.recyclerView.getAdapter().getItemCount());

        click(summary.binding.btnPay);
        Intent kit = payInOpensTheKit(summary);
        Activity failure = answer(summary, kit);
        assertTrue(failure instanceof ActivityPaymentFailure);
        assertTrue(shows(failure, "Transaction failed"));
        // An unpaid kit answer leaves the loan active on the server.
        assertEquals("ACTIVE", loanDetailsStatus());
    }

    @Test
    public void aPaidPaymentEndsOnTheSuccessScreenAndTheLoanIsMarkedForClosure() throws Exception {
        ActivityRepayment dues = (ActivityRepayment) start();
        click(dues.binding.okayTextView);
        ActivityRepaymentSummary summary = (ActivityRepaymentSummary) runner.follow();
        click(summary.binding.btnPay);
        Intent kit = payInOpensTheKit(summary);

        // The gateway confirms the payment to the loan server, and the kit answers paid.
        runner.loanServer.completePayment(kit.getStringExtra("access_key"), true);
        PWECouponsActivity.setNextResultForTest("success", "1500.00");
        ActivityPaymentSuccess success = (ActivityPaymentSuccess) answer(summary, kit);
        assertEquals("₹1500.00", success.binding.tvAmount.getText().toString());
        AppRunner.readTexts(success);

        // Home asks for the state, which routes to the closure screen with the server's message.
        click(success.binding.btnHome);
        ActivityMarkForClosure closure = (ActivityMarkForClosure) runner.follow();
        assertTrue(shows(closure, "We have received your payment. Your loan will be closed shortly"));

        // Until the closure settles, Continue leaves the screen as it is; then the loan shows closed.
        click(closure.findViewById(R.id.continueButton));
        assertTrue(closure.findViewById(R.id.continueButton).isEnabled());
        // The first Continue ran before the closure settled. Moving the server clock 11 seconds
        // lets the second one see the loan closed.
        runner.loanServer.advanceClock(java.time.Duration.ofSeconds(11));
        click(closure.findViewById(R.id.continueButton));
        assertTrue(dialogShows(closure, "OtpSuccessDialog", app.getString(R.string.acefin_loan_closed)));
    }

    @Test
    public void aPayInAnswered500ShowsItsMessageAndOpensNoKit() throws Exception {
        ActivityRepayment dues = (ActivityRepayment) start();
        // Set after start, so the dues load normally and only the pay-in fails.
        runner.loanServer.paymentServiceDown(true);
        click(dues.binding.repayNowButton);
        assertFalse(opensTheKit(dues));
        assertTrue(dialogShows(dues, "OtpErrorDialog", "The payment service is not available. Please try again later"));
        // The button is enabled again after the error, so the customer can retry.
        assertTrue(dues.binding.repayNowButton.isEnabled());
    }

    @Test
    public void aPayInAnswered105ShowsThatNothingIsDue() throws Exception {
        ActivityRepayment dues = (ActivityRepayment) start();
        click(dues.binding.okayTextView);
        ActivityRepaymentSummary summary = (ActivityRepaymentSummary) runner.follow();

        // The loan is paid off elsewhere while the summary is open.
        String accessKey = kyc.call("POST", "payin/initiate", null).getAsJsonObject("response").get("data").getAsString();
        runner.loanServer.completePayment(accessKey, true);

        click(summary.binding.btnPay);
        assertFalse(opensTheKit(summary));
        assertTrue(dialogShows(summary, "OtpErrorDialog", "Your loan has no amount left to pay"));
        assertTrue(summary.binding.btnPay.isEnabled());
    }

    /** The pay-in answer opened the payment kit with the access key the server issued. */
    private static Intent payInOpensTheKit(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the payment kit", started);
        assertEquals(PWECouponsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.intent.getStringExtra("access_key"));
        // Robolectric records a start for a result among the plain starts too; the test runs the kit itself.
        assertEquals(started.intent.getComponent(), shadowOf(screen).getNextStartedActivity().getComponent());
        return started.intent;
    }

    /**
     * Whether the payment kit was started. Robolectric keeps one queue of starts for a result for the
     * whole app, which plain starts enter too (the screens the app opened before): all are read.
     */
    private static boolean opensTheKit(Activity screen) {
        ShadowActivity.IntentForResult started;
        // Returns at the first kit start. Without one, the whole queue is read through.
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && PWECouponsActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the payment kit, hands its answer back to the screen and follows where the screen goes. */
    private Activity answer(Activity screen, Intent kit) {
        // setup() takes the kit through to resumed, so its result is set before it is read.
        ActivityController<PWECouponsActivity> payment = Robolectric.buildActivity(PWECouponsActivity.class, kit).setup();
        ShadowActivity shadowKit = shadowOf(payment.get());
        shadowOf(screen).receiveResult(kit, shadowKit.getResultCode(), shadowKit.getResultIntent());
        runner.settle();
        // After settling, the first plain start is the screen that handles the kit's answer.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the result screen", next);
        return runner.show(next);
    }

    private JsonObject loanDetails() throws Exception {
        return kyc.call("GET", "loan/get-loan-details", null).getAsJsonObject("loanDetails");
    }

    private String loanDetailsStatus() throws Exception {
        return kyc.call("GET", "loan/get-loan-details", null).get("loanStatus").getAsString();
    }

    private Activity start() {
        runner.launch();
        return runner.follow();
    }

    private void click(View view) {
        view.performClick();
        runner.settle();
    }

    /** Whether a text the user sees on the activity contains [text]; the screen reads as AppRunner.readTexts checks. */
    private static boolean shows(Activity activity, String text) {
        // A substring match against any visible text.
        return AppRunner.readTexts(activity).stream().anyMatch(t -> t.contains(text));
    }

    private static boolean dialogShows(FragmentActivity screen, String tag, String text) {
        // The tag must name a DialogFragment, or the cast fails. A dialog that is not shown fails
        // the assertion.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // Unlike shows, this compares whole texts: one view's text must equal the given one.
        return textsOf(dialog.getDialog().getWindow().getDecorView()).contains(text);
    }

    /**
     * Depth first, with a view's own text before its children's.
     */
    private static java.util.List<String> textsOf(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(textsOf(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
