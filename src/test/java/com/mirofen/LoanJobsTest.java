package com.mirofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.mirofen.ui.ActivityAccountDisbursal;
import com.mirofen.ui.ActivityAccountVerified;
import com.mirofen.ui.ActivityBankAccountDetails;
import com.mirofen.ui.ActivityBankList;
import com.mirofen.ui.ActivityFinalDisbursal;
import com.mirofen.ui.ActivityLoanSelecter;
import com.mirofen.ui.ActivityLoanSummary;
import com.mirofen.ui.ActivityVerifyBank;
import com.mirofen.ui.LoanAggrementActivity;
import com.mirofen.ui.PdfActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The loan steps (jobs 13 to 16), each done from the app's start by a customer past KYC whom the
 * loan server's stand-in has at that step, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {
    private AppRunner runner;
    private Application app;
    private LoanJourney customer;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        customer = new LoanJourney(runner, app, "9876505678");
    }

    @After
    public void tearDown() {
        runner.close();
    }

    @Test
    public void offerSummaryDocumentsAndAcceptance() throws Exception {
        customer.toOffer();
        com.google.gson.JsonObject product = customer.kyc.moduleData().getAsJsonArray("productLoanOffers")
                .get(0).getAsJsonObject();
        ActivityLoanSelecter offer = (ActivityLoanSelecter) start();
        assertTrue(shows(offer, "₹" + product.get("loanAmount").getAsInt()));
        int months = product.getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonObject("loanTenure")
                .get("months").getAsInt();
        assertTrue(shows(offer, months + " Months"));

        // The summary with its schedule, and the loan summary (key fact statement) it opens.
        click(offer.binding.tvViewSummary);
        ActivityLoanSummary summary = (ActivityLoanSummary) runner.follow();
        assertEquals(months, summary.binding.scheduleRecyclerView.getAdapter().getItemCount());
        // Each label names what the screen puts beside it.
        com.google.gson.JsonObject terms = product.getAsJsonArray("offers").get(0).getAsJsonObject();
        assertEquals("₹" + product.get("loanAmount").getAsInt(), valueOf(summary, "Principal amount"));
        assertEquals("₹" + terms.getAsJsonObject("feeDetails").getAsJsonObject("processingFee").get("amount").getAsInt(),
                valueOf(summary, "Processing fee"));
        assertEquals("₹" + terms.get("amountDisbursable").getAsInt(), valueOf(summary, "Disbursable amount"));
        click(summary.binding.proceedButton);
        assertPdf(runner.follow(), app.getString(R.string.pdf_title_key_fact_statement));

        // The sanction letter from the offer's documents card.
        offer = (ActivityLoanSelecter) runner.show(offer.getIntent());
        click(offer.binding.toggleIcon);
        click(offer.binding.toggleIcon);
        assertEquals(View.VISIBLE, offer.binding.expandedLayout.getVisibility());
        click(offer.binding.sanctionLetterButton);
        assertPdf(runner.follow(), app.getString(R.string.pdf_title_sanction_letter));

        // Accepting needs the consent; then the server moves on to the bank account.
        offer = (ActivityLoanSelecter) runner.show(offer.getIntent());
        click(offer.binding.btnSubmit);
        assertEquals("loan-offer-display", customer.kyc.step());
        offer.binding.cbConsent.setChecked(true);
        click(offer.binding.btnSubmit);
        assertEquals("capture-bank-details", customer.kyc.step());
        assertTrue(runner.follow() instanceof ActivityBankAccountDetails);
    }

    @Test
    public void newBankAccountFromTheServersBanks() throws Exception {
        customer.toOffer().acceptOffer();
        ActivityBankAccountDetails form = (ActivityBankAccountDetails) start();
        assertEquals(12, form.binding.bankNameInput.getAdapter().getCount());
        fill(form, LoanJourney.IFSC, LoanJourney.ACCOUNT, LoanJourney.ACCOUNT);
        click(form.binding.submitButton);
        assertEquals("documents-upload", customer.kyc.step());

        ActivityAccountVerified verified = (ActivityAccountVerified) runner.follow();
        assertTrue(shows(verified, "XXXXXXXX9012"));
        assertTrue(shows(verified, LoanJourney.BANK));
        assertTrue(shows(verified, LoanJourney.IFSC));
        click(verified.findViewById(R.id.button));
        assertTrue(runner.follow() instanceof LoanAggrementActivity);
    }

    @Test
    public void badIfscIsNotSent() throws Exception {
        customer.toOffer().acceptOffer();
        ActivityBankAccountDetails form = (ActivityBankAccountDetails) start();
        fill(form, "HDFC1234567", LoanJourney.ACCOUNT, LoanJourney.ACCOUNT);
        click(form.binding.submitButton);
        assertEquals(app.getString(R.string.please_enter_custome_pan_card_format),
                String.valueOf(form.binding.ifscInput.getError()));
        assertEquals("capture-bank-details", customer.kyc.step());
    }

    @Test
    public void mismatchedAccountNumbersAreNotSent() throws Exception {
        customer.toOffer().acceptOffer();
        ActivityBankAccountDetails form = (ActivityBankAccountDetails) start();
        fill(form, LoanJourney.IFSC, LoanJourney.ACCOUNT, "123456789021");
        click(form.binding.submitButton);
        assertEquals(app.getString(R.string.please_enter_custome_bank_company_confirm_not_match),
                String.valueOf(form.binding.confirmAccountNumberInput.getError()));
        assertEquals("capture-bank-details", customer.kyc.step());
    }

    @Test
    public void existingBankAccountIsPicked() throws Exception {
        customer.toOffer().acceptOffer().addAccount().sign().closeAndReapply().acceptOffer();
        ActivityBankList list = (ActivityBankList) start();
        assertTrue(shows(list, LoanJourney.BANK));

        // Nothing picked: nothing sent.
        click(list.binding.proceedButton);
        assertEquals("capture-bank-details", customer.kyc.step());

        View row = list.binding.bankRecyclerView.getLayoutManager().findViewByPosition(0);
        click(row.findViewById(R.id.bankAccountContainer));
        runner.send(list.binding.proceedButton, list.getViewModel().getInitiatePannydropResponse());
        assertEquals("documents-upload", customer.kyc.step());
        assertTrue(runner.follow() instanceof LoanAggrementActivity);
    }

    @Test
    public void addingAnAccountFromTheListGoesThroughVerifyBank() throws Exception {
        customer.toOffer().acceptOffer().addAccount().sign().closeAndReapply().acceptOffer();
        ActivityBankList list = (ActivityBankList) start();
        click(list.binding.addBankText);
        ActivityVerifyBank verify = (ActivityVerifyBank) runner.follow();
        click(verify.findViewById(R.id.radioBankDetails));
        click(withText(verify, "Continue"));
        assertTrue(runner.follow() instanceof ActivityBankAccountDetails);
    }

    @Test
    public void agreementViewedAndSignedWithTheOtp() throws Exception {
        customer.toOffer().acceptOffer().addAccount();
        int amount = customer.kyc.moduleData().get("loanAmount").getAsInt();
        LoanAggrementActivity agreement = (LoanAggrementActivity) start();
        assertTrue(shows(agreement, "₹" + amount));

        // The agreement itself, from the terms link.
        clickSpan(agreement.binding.txtTnC);
        assertPdf(runner.follow(), app.getString(R.string.pdf_title_loan_agreement));
        agreement = (LoanAggrementActivity) runner.show(agreement.getIntent());

        // The OTP, and a new one on resend.
        click(agreement.binding.btnAction);
        String first = runner.loanServer.lastOtp(customer.kyc.phone);
        assertEquals(4, first.length());
        assertEquals(View.INVISIBLE, agreement.binding.btnAction.getVisibility());
        // The resend link counts down and comes back; a tap sends a new OTP.
        assertTrue(agreement.binding.txtResendOtp.isEnabled());
        click(agreement.binding.txtResendOtp);
        String second = runner.loanServer.lastOtp(customer.kyc.phone);

        sign(agreement, second);
        assertEquals("127.0.0.1", signedIp());
        assertTrue(runner.follow() instanceof ActivityFinalDisbursal);
    }

    @Test
    public void wrongSigningOtpIsRefused() throws Exception {
        customer.toOffer().acceptOffer().addAccount();
        LoanAggrementActivity agreement = (LoanAggrementActivity) start();
        click(agreement.binding.btnAction);
        String code = runner.loanServer.lastOtp(customer.kyc.phone);
        agreement.binding.etOtp.setText(code.equals("1111") ? "2222" : "1111");
        agreement.binding.cbConsent.setChecked(true);
        click(agreement.binding.btnSubmit);
        assertEquals("The OTP entered is wrong. Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("documents-upload", customer.kyc.step());
        assertTrue(agreement.binding.btnSubmit.isEnabled());
        assertNull(shadowOf(agreement).getNextStartedActivity());
    }

    @Test
    public void disbursalWithItsDetails() throws Exception {
        customer.toOffer().acceptOffer().addAccount();
        LoanAggrementActivity agreement = (LoanAggrementActivity) start();
        click(agreement.binding.btnAction);
        sign(agreement, runner.loanServer.lastOtp(customer.kyc.phone));
        ActivityFinalDisbursal processing = (ActivityFinalDisbursal) runner.follow();
        assertEquals(View.VISIBLE, processing.findViewById(R.id.processingAnimation).getVisibility());
        assertEquals(View.GONE, processing.findViewById(R.id.statusIcon).getVisibility());
        click(processing.findViewById(R.id.continueButton));

        ActivityAccountDisbursal done = (ActivityAccountDisbursal) runner.follow();
        com.google.gson.JsonObject details = customer.kyc.call("GET", "loan/get-disbursal-details", null)
                .getAsJsonObject("response");
        assertEquals(details.get("disbursedLoanAmount").getAsDouble() + "", done.binding.amountText.getText().toString());
        assertEquals("XXXXXXXX9012", done.binding.accountNumberText.getText().toString());
        String[] due = details.get("repaymentDate").getAsString().split("-");
        assertEquals(due[2] + "-" + due[1] + "-" + due[0], done.binding.repaymentDateText.getText().toString());
        AppRunner.readTexts(done);
    }

    // ---------------------------------------------------------------- the customer's actions

    /** Starts the app as the start command does and follows it to the screen of the customer's step. */
    private Activity start() {
        runner.launch();
        return runner.follow();
    }

    /** Whether a text the user sees on the activity contains [text]; the screen reads as AppRunner.readTexts checks. */
    private static boolean shows(Activity activity, String text) {
        return AppRunner.readTexts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** The text the activity shows right after the label: the label's value. */
    private static String valueOf(Activity activity, String label) {
        java.util.List<String> texts = AppRunner.readTexts(activity);
        return texts.get(texts.indexOf(label) + 1);
    }

    /** Enters the OTP, gives the consent and signs. */
    private void sign(LoanAggrementActivity agreement, String otp) {
        agreement.binding.etOtp.setText(otp);
        agreement.binding.cbConsent.setChecked(true);
        click(agreement.binding.btnSubmit);
    }

    /** The IP address the signed agreement records. */
    private String signedIp() throws Exception {
        String text = new String(java.util.Base64.getDecoder().decode(customer.kyc.call("POST", "loan-document/view/LOAN_AGREEMENT", "{}")
                .get("content").getAsString()), "ISO-8859-1");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("from IP address ([0-9.]+)").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** The first view showing this text. */
    private static View withText(Activity activity, String text) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("No view shows " + text);
    }

    private void click(View view) {
        view.performClick();
        runner.settle();
    }

    /** Taps the first clickable span of the text, as a tap on the underlined words would. */
    private void clickSpan(TextView text) {
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(text);
        runner.settle();
    }

    private void fill(ActivityBankAccountDetails form, String ifsc, String account, String confirm) {
        form.binding.ifscInput.setText(ifsc);
        form.binding.accountNumberInput.setText(account);
        form.binding.bankNameInput.setText(LoanJourney.BANK);
        form.binding.confirmAccountNumberInput.setText(confirm);
        form.binding.confirmCheckBox.setChecked(true);
    }

    /** The PDF viewer shows the document's title over a PDF file the app saved. */
    private static void assertPdf(Activity activity, String title) throws Exception {
        assertTrue(activity instanceof PdfActivity);
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        File file = new File(activity.getIntent().getStringExtra("pdf_path"));
        assertNotNull(file);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
