package com.mirofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import app.aadhaar.AadhaarOtpFragment;
import app.aadhaar.AadhaarOtpFragment2;
import app.aadhaar.CaptchaFragment;
import app.aadhaar.ConfirmAadharFragment;
import app.aadhaar.PanVerificationFragment;
import app.aadhaar.PanVerificationFragment2;
import app.aadhaar.PersonalDetailsFragment;
import app.aadhaar.SelfieFragment;
import ai.syvevia.faceclient.ui.DTFaceActivity;
import ai.syvevia.faceclient.utils.GlobalData;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.config.DTFaceConfig;
import syvevia.facecapture.FaceCaptureFragment;
import app.binding.FragmentPersonalDetailsBinding;
import com.mirofen.ui.ActivityCKYC;
import com.mirofen.ui.ActivityLoanSelecter;
import com.mirofen.ui.ActivityVideoKyc;
import com.mirofen.ui.ActivityVkycStatus;
import com.mirofen.ui.DigilockerStatusActivity;
import com.mirofen.ui.LoanStepsActivity;
import com.mirofen.ui.VideokycStatusActivity;
import com.mirofen.ui.WebViewActivity;
import com.mirofen.ui.WebViewVkyc;
import com.mirofen.utils.ErrorDialogFragment;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The KYC steps (jobs 6, 7, 8, 9, 10, 11 and 12), each done from the app's start by a customer whom the
 * loan server's stand-in has at that step, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRetrofitPlatform.class, ShadowYuvImage.class}, instrumentedPackages = "retrofit2")
public class KycStepsTest {
    private AppRunner runner;
    private Application app;
    private KycJourney customer;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        customer = new KycJourney(runner.loanServer, "9876501234").login(app);
    }

    @After
    public void tearDown() {
        runner.close();
    }

    @Test
    public void panIsFetchedConfirmedAndBackMovesBack() throws Exception {
        customer.upTo("fetch-pan");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        enterPan(steps, KycJourney.PAN);
        PanVerificationFragment2 confirm = (PanVerificationFragment2) step(steps);
        assertEquals("confirm-pan", customer.step());
        assertTrue(shows(steps, "XXXXXX234K"));
        // The holder has no middle name: first and last name alone.
        com.google.gson.JsonObject holder = customer.moduleData();
        assertEquals(holder.get("firstName").getAsString() + " " + holder.get("lastName").getAsString(),
                confirm.getBinding().nameText.getText().toString());

        // Back from the confirm step: the server moves back and the PAN entry opens again.
        click(steps.findViewById(R.id.backButton));
        steps = (LoanStepsActivity) runner.follow();
        assertEquals("fetch-pan", customer.step());
        enterPan(steps, KycJourney.PAN);
        confirm = (PanVerificationFragment2) step(steps);
        click(confirm.getBinding().confirmButton);
        assertEquals("init-okyc", customer.step());
        assertTrue(step(steps) instanceof AadhaarOtpFragment);
    }

    @Test
    public void invalidPanIsNotSent() throws Exception {
        customer.upTo("fetch-pan");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        PanVerificationFragment form = (PanVerificationFragment) step(steps);
        form.getBinding().etPan.setText("ABCDE1234F");
        form.getBinding().checkbox.setChecked(true);
        tap(form.getBinding().btnSubmit);
        assertTrue(shows(steps, app.getString(R.string.invalid_pan_format)));
        runner.settle();
        assertTrue(step(steps) instanceof PanVerificationFragment);
        assertEquals("fetch-pan", customer.step());
    }

    @Test
    public void aadhaarWithCaptchaOtpAndConfirmation() throws Exception {
        customer.upTo("init-okyc");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        AadhaarOtpFragment form = (AadhaarOtpFragment) step(steps);

        // A new captcha on refresh.
        String captcha = runner.loanServer.lastCaptcha(customer.phone);
        click(form.getBinding().refreshImage);
        assertNotEquals(captcha, runner.loanServer.lastCaptcha(customer.phone));

        enterAadhaar(form, KycJourney.AADHAAR, runner.loanServer.lastCaptcha(customer.phone));
        assertEquals("authenticate-okyc", customer.step());
        AadhaarOtpFragment2 otp = (AadhaarOtpFragment2) step(steps);

        // Back from the OTP step: the server moves back and the Aadhaar form opens again.
        click(steps.findViewById(R.id.backButton));
        steps = (LoanStepsActivity) runner.follow();
        assertEquals("init-okyc", customer.step());
        enterAadhaar((AadhaarOtpFragment) step(steps), KycJourney.AADHAAR, runner.loanServer.lastCaptcha(customer.phone));
        otp = (AadhaarOtpFragment2) step(steps);

        String code = runner.loanServer.lastOtp(customer.phone);
        EditText[] digits = {otp.binding.digit1, otp.binding.digit2, otp.binding.digit3, otp.binding.digit4,
                otp.binding.digit5, otp.binding.digit6};
        for (int i = 0; i < 6; i++) {
            digits[i].setText(code.substring(i, i + 1));
        }
        runner.send(otp.binding.submitButton, otp.getViewModel().getInitiateAadhaarOTPResponse());
        assertEquals("aadhaar-details-display", customer.step());
        ConfirmAadharFragment details = (ConfirmAadharFragment) step(steps);
        assertTrue(shows(steps, "XXXXXXXX2346"));

        details.getBinding().checkBox.setChecked(true);
        runner.send(details.getBinding().confirmButton, details.getViewModel().getInitiateAadhaarViewResponse());
        assertEquals("selfie", customer.step());
    }

    @Test
    public void shortAadhaarCannotBeSubmitted() throws Exception {
        customer.upTo("init-okyc");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        AadhaarOtpFragment form = (AadhaarOtpFragment) step(steps);
        form.getBinding().aadhaarInput.setText("23412341234");
        form.getBinding().captchaInput.setText(runner.loanServer.lastCaptcha(customer.phone));
        runner.settle();
        assertFalse(form.getBinding().submitButton.isEnabled());
        assertEquals("init-okyc", customer.step());
    }

    @Test
    public void digiLockerPathAndBack() throws Exception {
        customer.upTo("aadhaar-details-display");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        ConfirmAadharFragment details = (ConfirmAadharFragment) step(steps);
        // The customer does not recognise the details: DigiLocker instead.
        click(details.getBinding().linkText);
        assertEquals("digilocker-redirect", customer.step());
        CaptchaFragment digiLocker = (CaptchaFragment) step(steps);
        click(digiLocker.getBinding().button);

        WebViewActivity web = (WebViewActivity) runner.follow();
        String url = shadowOf(web.<WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        allow(web.findViewById(R.id.webView), url, "/successfull_digilocker_kyc");

        DigilockerStatusActivity status = (DigilockerStatusActivity) runner.follow();
        click(status.binding.btnTryAgain);
        assertEquals("selfie", customer.step());
        Activity next = runner.follow();
        assertTrue(next instanceof LoanStepsActivity);
        assertEquals("selfie", next.getIntent().getStringExtra("redirection"));
    }

    @Test
    public void personalDetailsWithEmailVerification() throws Exception {
        customer.upTo("personal-details");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        PersonalDetailsFragment form = (PersonalDetailsFragment) step(steps);
        FragmentPersonalDetailsBinding b = form.getBinding();
        assertEquals(5, b.spIncome.getAdapter().getCount());

        b.etEmail.setText("asha.rao@example.com");
        runner.send(b.btnVerifyEmail, form.getViewModel().getEmailStatusResponse());
        assertEquals(app.getString(R.string.verified), b.btnVerifyEmail.getText().toString());

        select(b.spIncome, 2);
        select(b.spApplication, 1);
        b.etReferenceName.setText("Ravi Rao");
        b.etReferenceMobile.setText("9812345678");
        b.cbTerms.setChecked(true);
        b.cbPrivacyPolicy.setChecked(true);
        click(b.btnSubmit);
        assertEquals("external-ckyc-linkage", customer.step());
        assertTrue(runner.follow() instanceof ActivityCKYC);
    }

    @Test
    public void emptyEmailIsNotVerified() throws Exception {
        customer.upTo("personal-details");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        PersonalDetailsFragment form = (PersonalDetailsFragment) step(steps);
        tap(form.getBinding().btnVerifyEmail);
        assertTrue(shows(steps, app.getString(R.string.error_enter_email)));
        runner.settle();
        assertTrue(form.getBinding().btnVerifyEmail.isEnabled());
        assertEquals("personal-details", customer.step());
    }

    @Test
    public void personalDetailsWhoseListsDidNotLoadAreNotSent() throws Exception {
        customer.upTo("personal-details");
        runner.loanServer.failNext("GET static-content/get-data/PERSONAL_DETAILS");
        LoanStepsActivity steps = (LoanStepsActivity) start();
        FragmentPersonalDetailsBinding b = ((PersonalDetailsFragment) step(steps)).getBinding();
        b.etEmail.setText("asha.rao@example.com");
        click(b.btnVerifyEmail);
        b.etReferenceName.setText("Ravi Rao");
        b.etReferenceMobile.setText("9812345678");
        b.cbTerms.setChecked(true);
        b.cbPrivacyPolicy.setChecked(true);
        tap(b.btnSubmit);
        assertTrue(shows(steps, "Invalid income range selected"));
        assertTrue(b.btnSubmit.isEnabled());
        assertEquals("personal-details", customer.step());
    }

    @Test
    public void ckycByOtp() throws Exception {
        customer.upTo("external-ckyc-linkage");
        ActivityCKYC ckyc = (ActivityCKYC) start();
        runner.send(ckyc.binding.btnVerify, ckyc.getViewModel().getInitiateOTPResponse());
        assertTrue(ckyc.binding.btnContinue.isEnabled());
        ckyc.binding.etOtp.setText(runner.loanServer.lastOtp(customer.phone));
        ckyc.binding.cbConsent.setChecked(true);
        click(ckyc.binding.btnContinue);
        assertEquals("vkyc-redirect", customer.step());
        assertTrue(runner.follow() instanceof ActivityVideoKyc);
    }

    @Test
    public void videoKycConsentPageAndStatus() throws Exception {
        customer.upTo("vkyc-redirect");
        // The video KYC review takes a minute here (the data file's review is instant).
        runner.loanServer.setRule("vkycReviewSeconds", 60);
        ActivityVideoKyc consent = (ActivityVideoKyc) start();
        consent.<CheckBox>findViewById(R.id.checkBox).setChecked(true);
        click(consent.findViewById(R.id.btnProceed));

        WebViewVkyc web = (WebViewVkyc) runner.follow();
        String url = shadowOf(web.<WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        allow(web.findViewById(R.id.webView), url, "/vkyc");

        // The page's success link goes out as a link (no component), which the app's manifest takes.
        VideokycStatusActivity done = (VideokycStatusActivity) runner.show(shadowOf(web).getNextStartedActivity());
        Button proceed = done.findViewById(R.id.continueButton);
        assertEquals(View.VISIBLE, proceed.getVisibility());
        click(proceed);
        assertEquals("vkyc-waiting-gratification", customer.step());

        ActivityVkycStatus review = (ActivityVkycStatus) runner.follow();
        runner.loanServer.advanceClock(Duration.ofSeconds(60));
        click(review.binding.button);
        assertEquals("loan-offer-display", customer.step());
        Intent offer = shadowOf(review).getNextStartedActivity();
        assertEquals(ActivityLoanSelecter.class.getName(), offer.getComponent().getClassName());
    }

    @Test
    public void selfieIsCheckedForLivenessMatchedAndCaptured() throws Exception {
        LoanStepsActivity steps = atSelfieStep();
        // The score shows as loading before the server has it (and moves the customer on).
        java.util.List<String> stepsWhileLoading = new java.util.ArrayList<>();
        ((SelfieFragment) step(steps)).getViewModel().getUpdateFaceMatchScoreResponse().observeForever(value -> {
            if (AppRunner.isLoading(value)) {
                try {
                    stepsWhileLoading.add(customer.step());
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
        });
        DTFaceActivity camera = captureSelfie(steps);
        assertTrue(runner.settleUntil(camera::isFinishing));
        runner.settle();
        assertEquals(1, runner.faceServer.verdictCount());
        assertEquals(Collections.singletonList("selfie"), stepsWhileLoading);
        // The face-match score was posted and the server moved the customer on.
        assertEquals("personal-details", customer.step());
        // "Verifying your details", then on OK the next step's form.
        androidx.fragment.app.DialogFragment verifying = (androidx.fragment.app.DialogFragment)
                steps.getSupportFragmentManager().findFragmentByTag("OtpSuccessDialog");
        click(verifying.requireDialog().findViewById(R.id.btn_message_ok));
        assertTrue(step(steps) instanceof PersonalDetailsFragment);
    }

    @Test
    public void mismatchedSelfieIsRefusedAndTakenAgain() throws Exception {
        LoanStepsActivity steps = atSelfieStep();
        DTFaceActivity camera = captureSelfie(steps, true);
        assertTrue(runner.settleUntil(camera::isFinishing));
        runner.settle();
        ErrorDialogFragment error = (ErrorDialogFragment)
                steps.getSupportFragmentManager().findFragmentByTag("OtpErrorDialog");
        assertTrue(((android.widget.TextView) error.requireDialog().findViewById(R.id.messageTxt)).getText()
                .toString().contains("does not match your Aadhaar photo"));
        // OK reports the error, the server opens the step again, and the dialog closes.
        click(error.requireDialog().findViewById(R.id.btn_ok));
        assertFalse(error.isAdded());
        assertTrue(((SelfieFragment) step(steps)).getBinding().button.isEnabled());
        camera = captureSelfie(steps, false);
        assertTrue(runner.settleUntil(camera::isFinishing));
        runner.settle();
        assertEquals("personal-details", customer.step());
    }

    @Test
    public void selfieWithoutConsentIsNotTaken() throws Exception {
        SelfieFragment selfie = (SelfieFragment) step(atSelfieStep());
        click(selfie.getBinding().button);
        assertEquals(app.getString(R.string.please_accept_tnc_for_take_selfie), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rejectedLivenessShowsTheFirstFailedCheck() throws Exception {
        LoanStepsActivity steps = atSelfieStep();
        // Two people in front of the camera, one with closed eyes: the SDK reports the first check
        // in its order, the multiple faces.
        com.google.gson.JsonObject verdict = new com.google.gson.JsonObject();
        verdict.addProperty("multiple_face_detected", true);
        verdict.addProperty("eye_closed", true);
        runner.faceServer.setNextVerdict(verdict);
        DTFaceActivity camera = captureSelfie(steps);
        assertTrue(runner.settleUntil(camera::isFinishing));
        assertEquals(DTException.SyveViaSdkErrorCode.MULTIPLE_FACE.getMessage(), ShadowToast.getTextOfLatestToast());
        assertTrue(((SelfieFragment) step(steps)).getBinding().button.isEnabled());
        assertEquals("selfie", customer.step());
    }

    @Test
    public void faceScreenBeforeTheSdkIsSetUpAnswersInitNotCalled() throws Exception {
        SelfieFragment selfie = (SelfieFragment) step(atSelfieStep());
        GlobalData.getInstance().setInitiated(false);
        DTException[] error = new DTException[1];
        DTFaceActivity.start(selfie.requireActivity(), new DTFaceConfig(), (e, result) -> error[0] = e);
        assertEquals(DTException.SyveViaSdkErrorCode.INIT_NOT_CALLED.getErrorCode(), error[0].getErrorCode());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** A customer at the selfie step whose phone has a front camera and a rotation sensor. */
    private LoanStepsActivity atSelfieStep() throws Exception {
        customer.upTo("aadhaar-details-display");
        customer.call("POST", "user-kyc/confirm-aadhaar", "{\"aadhaar\":\"" + KycJourney.AADHAAR + "\",\"status\":\"CONFIRMED\"}");
        assertEquals("selfie", customer.step());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FRONT, true);
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        LoanStepsActivity steps = (LoanStepsActivity) start();
        assertTrue(step(steps) instanceof SelfieFragment);
        return steps;
    }

    /**
     * The customer accepts the consent and, on the SDK's screen, holds the phone upright with their
     * face (the one on the Aadhaar photo that the step holds) in the camera until Capture lights up,
     * then taps it.
     */
    private DTFaceActivity captureSelfie(LoanStepsActivity steps) throws Exception {
        return captureSelfie(steps, false);
    }

    /** As above; with anotherFace the camera shows a face other than the Aadhaar photo's (its negative). */
    private DTFaceActivity captureSelfie(LoanStepsActivity steps, boolean anotherFace) throws Exception {
        SelfieFragment selfie = (SelfieFragment) step(steps);
        selfie.getBinding().checkBox.setChecked(true);
        click(selfie.getBinding().button);
        DTFaceActivity camera = (DTFaceActivity) runner.follow();
        assertTrue(runner.settleUntil(() -> !camera.getSupportFragmentManager().getFragments().isEmpty()));
        FaceCaptureFragment capture = (FaceCaptureFragment) camera.getSupportFragmentManager().getFragments().get(0);
        capture.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 480, 640);
        android.hardware.Camera device = ((camera.CameraController) capture.cameraController).camera;
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Upright: a quarter turn about the phone's X axis from lying flat.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(new float[] {0.7071f, 0f, 0f, 0.7071f}).setTimestamp(1L).build());
        byte[] frame = nv21Of(selfie.getArguments().getString("captcha_base64"), anotherFace);
        assertTrue(runner.settleUntil(() -> {
            shadowOf(device).invokePreviewCallback(frame);
            return capture.captureButton.isEnabled();
        }));
        click(capture.captureButton);
        return camera;
    }

    // ---------------------------------------------------------------- the customer's actions

    /** A 640x480 camera frame (NV21, grey chroma) of the picture given in base64, or of its negative. */
    private static byte[] nv21Of(String base64, boolean negative) throws java.io.IOException {
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(
                new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64)));
        byte[] frame = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                int rgb = picture.getRGB(x * picture.getWidth() / 640, y * picture.getHeight() / 480);
                int luma = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                frame[y * 640 + x] = (byte) (negative ? 255 - luma : luma);
            }
        }
        return frame;
    }

    /** Starts the app as the start command does and follows it to the screen of the customer's step. */
    private Activity start() {
        runner.launch();
        return runner.follow();
    }

    /** Whether a text the user sees on the activity contains [text]. */
    private static boolean shows(Activity activity, String text) {
        return AppRunner.visibleTexts(activity).stream().anyMatch(t -> t.contains(text));
    }

    private static Fragment step(LoanStepsActivity steps) {
        return steps.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(View view) {
        view.performClick();
        runner.settle();
    }

    /** Taps a view and runs the main looper long enough for a short snackbar to show, not to time out. */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        runner.settle();
    }

    private void enterPan(LoanStepsActivity steps, String pan) {
        PanVerificationFragment form = (PanVerificationFragment) step(steps);
        form.getBinding().etPan.setText(pan);
        form.getBinding().checkbox.setChecked(true);
        click(form.getBinding().btnSubmit);
    }

    private void enterAadhaar(AadhaarOtpFragment form, String aadhaar, String captcha) {
        form.getBinding().aadhaarInput.setText(aadhaar);
        form.getBinding().captchaInput.setText(captcha);
        runner.send(form.getBinding().submitButton, form.getViewModel().getInitiateAadhaarResponse());
    }

    /** Follows the page's "Allow" link, as a tap on it in the WebView would. */
    private void allow(WebView webView, String pageUrl, String path) throws Exception {
        Matcher link = Pattern.compile("href=\"(" + Pattern.quote(path) + "\\?status=success)\"")
                .matcher(customer.page(pageUrl));
        assertTrue(link.find());
        Uri target = Uri.parse(KycJourney.BASE).buildUpon().encodedPath(link.group(1).replaceAll("\\?.*", ""))
                .encodedQuery("status=success").build();
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return target; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
        runner.settle();
    }
}
