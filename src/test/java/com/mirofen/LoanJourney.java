package com.mirofen;

import android.content.Context;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.Duration;

/**
 * A customer of the loan server's stand-in moved past KYC and along the loan steps with plain HTTP,
 * the way the app's screens would, so that a test opens the app at the loan step it is about.
 */
final class LoanJourney {
    /**
     * The bank details addAccount sends, kept as constants so a test can compare them with what
     * the app shows.
     */
    static final String ACCOUNT = "123456789012";
    static final String IFSC = "HDFC0001234";
    static final String BANK = "HDFC Bank";

    final KycJourney kyc;

    LoanJourney(AppRunner runner, Context app, String phone) throws IOException {
        // Every later call in this journey goes through this logged-in session for the given
        // phone.
        kyc = new KycJourney(runner.loanServer, phone).login(app);
    }

    /** Through the KYC steps and the video KYC review to the loan offer. */
    LoanJourney toOffer() throws IOException {
        // upTo must come first, so the video KYC confirmation below reaches the server before
        // step() moves the customer on.
        kyc.upTo("loan-offer-display");
        kyc.call("POST", "user-kyc/vkyc-redirect-confirmation?isSuccessful=true", "{}");
        kyc.step();
        return this;
    }

    /** Accepts the first offer of the first product, as the offer screen sends it. */
    LoanJourney acceptOffer() throws IOException {
        // The request is built from the offers the server currently shows, so acceptOffer only
        // works after toOffer.
        kyc.call("POST", "loan-offer/acceptance", offerRequest());
        return this;
    }

    /** Adds the test's bank account (CREATE_NEW), which moves on to the agreement. */
    LoanJourney addAccount() throws IOException {
        kyc.call("POST", "user-kyc/capture-bank-details", "{\"operation\":\"CREATE_NEW\",\"data\":{\"number\":\""
                + ACCOUNT + "\",\"ifscCode\":\"" + IFSC + "\",\"type\":\"SAVINGS\",\"bank\":\"" + BANK + "\"}}");
        return this;
    }

    /** Signs the agreement with the OTP the server printed; the loan is then disbursed. */
    LoanJourney sign() throws IOException {
        kyc.call("POST", "loan-document/generate-doc-signing-otp", "{}");
        // The signing OTP is read only after generate-doc-signing-otp. Read earlier, lastOtp would
        // still hold the login OTP.
        kyc.call("POST", "loan-document/submit-doc-signing-otp", "{\"otp\":\"" + kyc.server.lastOtp(kyc.phone)
                + "\",\"userSigningDetails\":{\"ipAddress\":\"127.0.0.1\"}}");
        kyc.step();
        return this;
    }

    /** Pays the loan off and lets it close, then starts a repeat journey, which keeps the accounts. */
    LoanJourney closeAndReapply() throws IOException {
        // The pay-in answer carries the payment's access key under response.data.
        String accessKey = kyc.call("POST", "payin/initiate", "{}").getAsJsonObject("response").get("data").getAsString();
        kyc.server.completePayment(accessKey, true);
        // The clock moves one minute so the paid loan can close before step().
        kyc.server.advanceClock(Duration.ofMinutes(1));
        kyc.step();
        // The same fix goes to both the new application and the consent log.
        String location = "{\"latitude\":12.97,\"longitude\":77.59}";
        kyc.call("POST", "customer/create-customer-workflow", "{}");
        kyc.call("POST", "customer/create-customer-application", location);
        kyc.call("POST", "log-app-consent/initial-app-permission", location);
        return this;
    }

    /** The LoanSummaryRequest of the first offer of the first product the server offers. */
    private String offerRequest() throws IOException {
        // get(0) throws if the server offers no product, or a product has no offer.
        JsonObject product = kyc.moduleData().getAsJsonArray("productLoanOffers").get(0).getAsJsonObject();
        JsonObject offer = product.getAsJsonArray("offers").get(0).getAsJsonObject();
        JsonObject tenure = offer.getAsJsonObject("loanTenure");
        // Values go in as Gson elements: a string keeps its quotes and a number stays bare. For
        // example, loanAmount 50000 becomes "selectedLoanAmount":50000. A missing field becomes
        // the JSON literal null.
        return "{\"loanOfferAccepted\":{\"selectedLoanOffer\":{\"selectedLoanAmount\":" + product.get("loanAmount")
                + ",\"tenure\":{\"days\":" + tenure.get("days") + ",\"months\":" + tenure.get("months")
                + "},\"productCode\":" + product.get("productCode") + "}},\"loanDetails\":{\"disbursementAmount\":"
                + offer.get("amountDisbursable") + "}}";
    }
}
