package com.mirofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.sentry.internal.debugmeta.c_2;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The onboarding jobs (1 to 5 of JOBS.md) through the real screens, from the app's start,
 * against the loan server's stand-in. Where a test starts mid-journey, the customer is brought
 * there on the stand-in (as the earlier screens would) and the session kept as the OTP screen keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static final String PHONE = "9876543210";
    private static final String BASE = "http://127.0.0.1:18080/";

    private AppRunner runner;
    private Application app;

    @Before
    public void start() {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        runner.close();
    }

    // ---------------------------------------------------------------- job 1: start

    @Test
    public void newUserGoesFromTheSplashToTheMobileNumberScreen() {
        Activity splash = runner.launch();
        assertEquals("Stand-in Lending Partner Ltd.", text(splash, R.id.nbfcName));
        assertTrue(splash.isFinishing());

        Activity mobile = runner.follow();
        assertEquals("com.mirofen.ui.MobileNumberActivity", mobile.getClass().getName());
        // the consent text comes from the dynamic content the splash stored
        assertTrue(text(mobile, R.id.checkboxConfirm).startsWith("I agree to the Terms and Conditions"));
    }

    @Test
    public void anOlderVersionGetsTheForcedUpdateDialog() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.4.0";
        FragmentActivity splash = (FragmentActivity) runner.launch();

        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UpdateAppFragment");
        assertNotNull("the update dialog", dialog);
        View box = dialog.getDialog().getWindow().getDecorView();
        assertEquals(splash.getString(2131951693), ((TextView) box.findViewById(R.id.error_title)).getText().toString());
        // forced: no way past it
        assertEquals(View.GONE, box.findViewById(R.id.btn_secondary).getVisibility());
        assertFalse(splash.isFinishing());

        box.findViewById(R.id.btn_ok).performClick();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(BASE + "pages/download", download.getData().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void developerOptionsOnShowASheetThatBackDoesNotClose() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        FragmentActivity splash = (FragmentActivity) runner.launch();
        DialogFragment sheet = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DeveloperModeSheet");
        assertNotNull("the developer options sheet", sheet);
        sheet.getDialog().onBackPressed();
        runner.settle();
        assertTrue("the sheet stays", sheet.getDialog() != null && sheet.getDialog().isShowing());
    }

    @Test
    public void aReturningUserGoesFromTheSplashToTheScreenOfTheirState() throws Exception {
        String token = login();
        post("customer/create-customer-application", token, "{\"latitude\":19.07,\"longitude\":72.87}");
        keepSession(token);

        Activity splash = runner.launch();
        assertTrue(splash.isFinishing());
        // external-bre0: the permissions step
        assertEquals("com.mirofen.ui.PermissionActivity", runner.follow().getClass().getName());
    }

    // ---------------------------------------------------------------- job 2: mobile number

    @Test
    public void aPhoneNumberWithConsentGetsAnOtpAndOpensTheOtpScreen() {
        Activity mobile = runner.show(screen("MobileNumberActivity"));
        type(mobile, R.id.phoneInput, PHONE);
        ((CheckBox) mobile.findViewById(R.id.checkboxConfirm)).setChecked(true);
        mobile.findViewById(R.id.button).performClick();
        runner.settle();

        assertNotNull("the stand-in sent an OTP", runner.loanServer.lastOtp(PHONE));
        Intent next = shadowOf(mobile).getNextStartedActivity();
        assertEquals("com.mirofen.ui.OTPActivity", next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("mobile_number"));
    }

    @Test
    public void anInvalidPhoneNumberShowsTheServersMessageAndStays() {
        Activity mobile = runner.show(screen("MobileNumberActivity"));
        type(mobile, R.id.phoneInput, "12345");
        ((CheckBox) mobile.findViewById(R.id.checkboxConfirm)).setChecked(true);
        mobile.findViewById(R.id.button).performClick();

        // the message shows a while (a snackbar): look while it is up
        assertTrue(runner.settleUntil(
                () -> AppRunner.visibleTexts(mobile).contains("Please enter a valid 10 digit mobile number")));
        runner.settle();
        assertNull(shadowOf(mobile).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- job 3: OTP

    @Test
    public void thePrintedOtpLogsInKeepsTheSessionAndRoutesToWelcome() throws Exception {
        post("auth/initiate-otp", null, "{\"phone\":\"" + PHONE + "\",\"countryCode\":\"+91\"}");
        Activity otp = runner.show(screen("OTPActivity").putExtra("mobile_number", PHONE));
        enterOtp(otp, runner.loanServer.lastOtp(PHONE));
        otp.findViewById(R.id.verifyButton).performClick();
        runner.settle();

        c_2 prefs = new c_2(app, 8);
        assertTrue(prefs.sharedPreferences().getBoolean("user_logged_in", false));
        assertFalse(prefs.getString("xcc-auth").isEmpty());
        assertFalse(prefs.getString("userId").isEmpty());
        assertTrue(otp.isFinishing());
        // a new customer's first step: create-customer
        assertEquals("com.mirofen.ui.ActivityWelcome", runner.follow().getClass().getName());
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndStays() throws Exception {
        post("auth/initiate-otp", null, "{\"phone\":\"" + PHONE + "\",\"countryCode\":\"+91\"}");
        String printed = runner.loanServer.lastOtp(PHONE);
        Activity otp = runner.show(screen("OTPActivity").putExtra("mobile_number", PHONE));
        enterOtp(otp, printed.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.verifyButton).performClick();

        assertTrue(runner.settleUntil(
                () -> AppRunner.visibleTexts(otp).contains("The OTP entered is wrong. Please try again")));
        runner.settle();
        assertFalse(new c_2(app, 8).sharedPreferences().getBoolean("user_logged_in", false));
        assertFalse(otp.isFinishing());
    }

    // ---------------------------------------------------------------- job 4: permissions

    @Test
    public void consentPermissionsAndLocationLogTheConsentAndOpenTheEligibilityCheck() throws Exception {
        String token = login();
        post("customer/create-customer-application", token, "{\"latitude\":19.07,\"longitude\":72.87}");
        keepSession(token);

        Activity permissions = runner.show(screen("PermissionActivity"));
        ((CheckBox) permissions.findViewById(R.id.checkboxConfirm)).setChecked(true);
        permissions.findViewById(R.id.buttonContinue).performClick();
        grantEachRequest(permissions);
        // the battery exemption is asked for, then a location fix
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, lastImplicitIntent(permissions).getAction());
        locate();
        runner.settle();

        assertEquals("com.mirofen.ui.ActivityEligibilityCheck", runner.follow().getClass().getName());
    }

    // ---------------------------------------------------------------- job 5: welcome and eligibility

    @Test
    public void welcomeSendsTheApplicationWithTheLocationAndEligibilityOpensTheLoanSteps() throws Exception {
        keepSession(login());

        Activity welcome = runner.show(screen("ActivityWelcome"));
        welcome.findViewById(R.id.continueButton).performClick();
        grantEachRequest(welcome);
        locate();
        runner.settle();
        assertTrue(welcome.isFinishing());
        // the application moved the journey to external-bre0: the permissions step
        Intent next = shadowOf(welcome).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals("com.mirofen.ui.PermissionActivity", next.getComponent().getClassName());

        Activity eligibility = runner.show(screen("ActivityEligibilityCheck"));
        eligibility.findViewById(R.id.btnContinue).performClick();
        Intent steps = shadowOf(eligibility).getNextStartedActivity();
        assertEquals("com.mirofen.ui.LoanStepsActivity", steps.getComponent().getClassName());
        assertEquals("fetch-pan", steps.getStringExtra("redirection"));
        assertTrue(new c_2(app, 8).sharedPreferences().getBoolean("isEligible", false));
    }

    // ---------------------------------------------------------------- the whole path

    @Test
    public void aNewUsersPathRunsFromTheStartToTheLoanSteps() {
        runner.launch();
        Activity mobile = runner.follow();
        type(mobile, R.id.phoneInput, PHONE);
        ((CheckBox) mobile.findViewById(R.id.checkboxConfirm)).setChecked(true);
        mobile.findViewById(R.id.button).performClick();
        runner.settle();

        Activity otp = runner.follow();
        enterOtp(otp, runner.loanServer.lastOtp(PHONE));
        otp.findViewById(R.id.verifyButton).performClick();
        runner.settle();

        Activity welcome = runner.follow();
        assertEquals("com.mirofen.ui.ActivityWelcome", welcome.getClass().getName());
        welcome.findViewById(R.id.continueButton).performClick();
        grantEachRequest(welcome);
        locate();
        runner.settle();

        Activity permissions = runner.follow();
        assertEquals("com.mirofen.ui.PermissionActivity", permissions.getClass().getName());
        ((CheckBox) permissions.findViewById(R.id.checkboxConfirm)).setChecked(true);
        permissions.findViewById(R.id.buttonContinue).performClick();
        grantEachRequest(permissions);
        locate();
        runner.settle();

        Activity eligibility = runner.follow();
        assertEquals("com.mirofen.ui.ActivityEligibilityCheck", eligibility.getClass().getName());
        eligibility.findViewById(R.id.btnContinue).performClick();
        assertEquals("com.mirofen.ui.LoanStepsActivity",
                shadowOf(eligibility).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private Intent screen(String name) {
        return new Intent().setClassName(app, "com.mirofen.ui." + name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void enterOtp(Activity otp, String code) {
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < boxes.length; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
    }

    /** Grants each runtime permission the screen asks for, one request after the other, as a user tapping Allow. */
    private void grantEachRequest(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request;
        ShadowActivity.PermissionsRequest handled = null;
        while ((request = shadowOf(activity).getLastRequestedPermission()) != null && request != handled) {
            handled = request;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The device gets a location fix (Mumbai). */
    private void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.07);
        fix.setLongitude(72.87);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest implicit intent the activity started (Robolectric hands the started intents back newest first). */
    private static Intent lastImplicitIntent(Activity activity) {
        Intent found = null;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (found == null && intent.getComponent() == null) {
                found = intent;
            }
        }
        return found;
    }

    /** Logs the phone in on the stand-in with the OTP it printed; returns the session token. */
    private String login() throws Exception {
        post("auth/initiate-otp", null, "{\"phone\":\"" + PHONE + "\",\"countryCode\":\"+91\"}");
        HttpResponse<String> answer = post("auth/submit-otp", null,
                "{\"phone\":\"" + PHONE + "\",\"countryCode\":\"+91\",\"otp\":\"" + runner.loanServer.lastOtp(PHONE) + "\"}");
        return answer.headers().firstValue("xcc-auth").orElseThrow();
    }

    /** Keeps the session as the OTP screen does: the token and the logged-in flag. */
    private void keepSession(String token) {
        c_2 prefs = new c_2(app, 8);
        prefs.sharedPreferences().edit().putString("xcc-auth", token).putBoolean("user_logged_in", true).commit();
    }

    private static HttpResponse<String> post(String path, String token, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(BASE + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) {
            request.header("xcc-auth", token);
        }
        HttpResponse<String> answer = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        JsonObject body = JsonParser.parseString(answer.body()).getAsJsonObject();
        assertEquals(body.toString(), 200, answer.statusCode());
        return answer;
    }
}
