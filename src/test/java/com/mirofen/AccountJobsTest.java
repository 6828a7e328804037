package com.mirofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mirofen.ui.ActivityCommunicationPreferences;
import com.mirofen.ui.ActivityHelp;
import com.mirofen.ui.ActivityLegal;
import com.mirofen.ui.ActivityLoanRejection;
import com.mirofen.ui.ActivityProfile;
import com.mirofen.ui.ActivityTechnicalIssue;
import com.mirofen.ui.BankAccountsActivity;
import com.mirofen.ui.LoanStatementDetailsActivity;
import com.mirofen.ui.MobileNumberActivity;
import com.mirofen.ui.PdfActivity;
import com.mirofen.ui.StatementActivity;
import io.sentry.internal.debugmeta.c_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screens (job 18) and the error screens and guards (job 19), from the app's start by a
 * signed-in customer of the loan server's stand-in, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppRunner runner;
    private Application app;
    private KycJourney kyc;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        kyc = new KycJourney(runner.loanServer, "9876505678");
    }

    @After
    public void tearDown() {
        runner.close();
    }

    @Test
    public void accountScreens() throws Exception {
        AccountJourney.login(kyc, app).activeLoan().moreLoans(50);
        runner.launch();
        Activity dues = runner.follow();

        // The profile, from the repayment screen's icon: the customer, and the in-app URLs its links open.
        click(dues.findViewById(R.id.IVProfile));
        ActivityProfile profile = (ActivityProfile) runner.follow();
        assertTrue(AppRunner.readTexts(profile).containsAll(java.util.List.of("Mobile number", "Date of birth", "Email",
                "Aadhaar", "Bank account", "Personal details", "Loan journey", "Log out")));
        assertTrue(shows(profile, "+91" + kyc.phone));
        String base = "http://127.0.0.1:18080/pages/";

        click(profile.findViewById(R.id.tvTermsAndCondition));
        ActivityLegal legal = (ActivityLegal) runner.follow();
        click(legal.findViewById(R.id.tncCard).findViewById(R.id.card));
        assertEquals(base + "terms-and-conditions", shadowOf(legal).getNextStartedActivity().getDataString());
        click(legal.findViewById(R.id.privacyCard).findViewById(R.id.card));
        assertEquals(base + "privacy-policy", shadowOf(legal).getNextStartedActivity().getDataString());

        click(profile.findViewById(R.id.CLBankAccountView));
        Activity accounts = runner.show(shadowOf(profile).getNextStartedActivity());
        assertTrue(accounts instanceof BankAccountsActivity);
        AppRunner.readTexts(accounts);
        assertTrue(shows(accounts, "HDFC Bank"));

        ActivityHelp help = (ActivityHelp) runner.show(new Intent(app, ActivityHelp.class)
                .putExtra("faq_url", profile.getFaqUrl()).putExtra("contact_us_url", profile.getContactUrl()));
        click(help.findViewById(R.id.secondCard).findViewById(R.id.card));
        assertEquals(base + "contact-us", shadowOf(help).getNextStartedActivity().getDataString());

        // Communication preferences: a switch turned off is drawn red, on in the secondary colour.
        ActivityCommunicationPreferences preferences = (ActivityCommunicationPreferences)
                runner.show(new Intent(app, ActivityCommunicationPreferences.class));
        Switch messages = preferences.findViewById(R.id.messageSwitch);
        messages.setChecked(true);
        messages.setChecked(false);
        assertEquals(app.getColor(R.color.red), messages.getTrackTintList().getDefaultColor());
        messages.setChecked(true);
        assertEquals(app.getColor(R.color.colorSecondary), messages.getTrackTintList().getDefaultColor());

        // The loan history: 51 loans, 50 a page; scrolling to the end loads the second page.
        StatementActivity history = (StatementActivity) runner.show(
                new Intent(app, StatementActivity.class).putExtra("contact_us_url", profile.getContactUrl()));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals(50, history.getAdapter().getLoans().size());
        AppRunner.readTexts(history);
        scrollToEnd(list);
        assertEquals(51, history.getAdapter().getLoans().size());

        // A loan's details, and its statement as a PDF.
        list.scrollToPosition(0);
        runner.settle();
        String account = history.getAdapter().getLoans().get(0).getLoanAccountNumber();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        LoanStatementDetailsActivity details = (LoanStatementDetailsActivity) runner.follow();
        AppRunner.readTexts(details);
        assertEquals(account, ((TextView) details.findViewById(R.id.loanAccountNumberText)).getText().toString());
        click(details.findViewById(R.id.download_statemnet));
        PdfActivity pdf = (PdfActivity) runner.follow();
        assertTrue(shows(pdf, "Statement of Account"));
    }

    @Test
    public void customerWithoutBankAccountSeesNone() throws Exception {
        kyc.login(app);
        ActivityProfile profile = (ActivityProfile) runner.show(new Intent(app, ActivityProfile.class));
        click(profile.findViewById(R.id.CLBankAccountView));
        Activity accounts = runner.show(shadowOf(profile).getNextStartedActivity());
        assertTrue(shows(accounts, "N/A"));
    }

    @Test
    public void failedHistoryPageIsAskedAgain() throws Exception {
        AccountJourney.login(kyc, app).activeLoan().moreLoans(50);
        StatementActivity history = (StatementActivity) runner.show(new Intent(app, StatementActivity.class));
        RecyclerView list = history.findViewById(R.id.recyclerView);

        runner.loanServer.failNext("POST loan/history");
        scrollToEnd(list);
        assertNotNull(history.getSupportFragmentManager().findFragmentByTag("OtpErrorDialog"));
        assertEquals(50, history.getAdapter().getLoans().size());
        assertEquals(1, history.getPageNumber());

        list.scrollToPosition(0);
        runner.settle();
        scrollToEnd(list);
        assertEquals(51, history.getAdapter().getLoans().size());
    }

    @Test
    public void serverFaultShowsTechnicalIssueAndRetryRecovers() throws Exception {
        kyc.login(app);
        runner.loanServer.interrupt(true);
        runner.launch();
        Activity shown = runner.follow();
        assertTrue(shown instanceof ActivityTechnicalIssue);

        runner.loanServer.interrupt(false);
        click(shown.findViewById(R.id.button));
        Activity next = runner.follow();
        assertTrue(next.getClass().getName(), !(next instanceof ActivityTechnicalIssue));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void declinedCustomerSeesRejection() throws Exception {
        AccountJourney customer = AccountJourney.login(kyc, app).declined();
        assertEquals("loan-rejected", customer.step());
        runner.launch();
        Activity shown = runner.follow();
        assertTrue(shown instanceof ActivityLoanRejection);
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        kyc.login(app);
        // The server no longer knows this login.
        new c_2(app, 8).saveString("xcc-auth", "expired-" + kyc.token);
        runner.show(new Intent(app, ActivityProfile.class));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MobileNumberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        String token = new c_2(app, 8).getString("xcc-auth");
        assertTrue(token == null || token.isEmpty());
    }

    /** Scrolls the list to its last row and lets the page it asks for arrive. */
    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runner.settle();
    }

    private void click(View view) {
        view.performClick();
        runner.settle();
    }

    /** Whether a text the user sees on the activity contains [text]. */
    private static boolean shows(Activity activity, String text) {
        return AppRunner.visibleTexts(activity).stream().anyMatch(t -> t.contains(text));
    }
}
