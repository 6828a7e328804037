package com.mirofen;

import android.content.Context;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.Duration;

/**
 * A customer of the loan server's stand-in taken past KYC to loans over plain HTTP, as the app's
 * earlier screens would: a disbursed loan, loans repaid and closed, or a declined application.
 */
final class AccountJourney {
    /**
     * Package-visible, so other tests can give the same account.
     */
    static final String BANK = "{\"operation\":\"CREATE_NEW\",\"data\":{\"number\":\"123456789012\","
            + "\"ifscCode\":\"HDFC0001234\",\"bank\":\"HDFC Bank\",\"type\":\"SAVINGS\"}}";
    private static final String OFFER = "{\"loanOfferAccepted\":{\"selectedLoanOffer\":{\"productCode\":"
            + "\"PL_MONTHLY\",\"selectedLoanAmount\":10000,\"tenure\":{\"months\":3}}}}";
    private static final String LOCATION = "{\"latitude\":12.97,\"longitude\":77.59}";

    final KycJourney kyc;

    AccountJourney(KycJourney kyc) {
        this.kyc = kyc;
    }

    /** Past KYC to a disbursed loan: the state is then TERMINATED, ACTIVE. */
    AccountJourney activeLoan() throws IOException {
        // upTo stops before vkyc-redirect, and its confirmation is then posted as successful.
        kyc.upTo("vkyc-redirect");
        kyc.call("POST", "user-kyc/vkyc-redirect-confirmation?isSuccessful=true", null);
        borrow();
        return this;
    }

    /** Repays the present loan, lets it close and borrows again, [count] times. */
    AccountJourney moreLoans(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            JsonObject payIn = kyc.call("POST", "payin/initiate", null);
            kyc.server.completePayment(payIn.getAsJsonObject("response").get("data").getAsString(), true);
            // Moves the server's clock forward so the repaid loan can close before the state is
            // read.
            kyc.server.advanceClock(Duration.ofSeconds(11));
            kyc.call("GET", "customer/state", null);
            // A closed loan needs a new workflow and application, with the same location that upTo
            // gives.
            kyc.call("POST", "customer/create-customer-workflow", null);
            kyc.call("POST", "customer/create-customer-application", LOCATION);
            kyc.call("POST", "log-app-consent/initial-app-permission", LOCATION);
            borrow();
        }
        return this;
    }

    /** A monthly income below every product's minimum, given with the personal details: declined. */
    AccountJourney declined() throws IOException {
        // This stops before personal details, then submits an income range of 0 to 15000, where
        // upTo gives 25000 to 50000.
        kyc.upTo("personal-details");
        kyc.call("POST", "user-kyc/personal-details", "{\"customer\":{\"email\":\"asha@example.com\","
                + "\"employmentType\":\"SALARIED\",\"maritalStatus\":\"SINGLE\",\"annualIncome\":"
                + "{\"type\":\"RANGE\",\"value\":{\"min\":0,\"max\":15000}}},\"application\":"
                + "{\"loanPurpose\":\"Education\",\"references\":[{\"name\":\"Ravi Rao\","
                + "\"relation\":\"Father\",\"mobileNumber\":\"9812345678\"}]}}");
        return this;
    }

    /** From the loan offer: accepts it, gives the bank account, signs and waits for the disbursal. */
    private void borrow() throws IOException {
        kyc.call("GET", "customer/state", null);
        kyc.call("POST", "loan-offer/acceptance", OFFER);
        kyc.call("POST", "user-kyc/capture-bank-details", BANK);
        kyc.call("POST", "loan-document/generate-doc-signing-otp", null);
        // The OTP is read from the server only after the generate call has made one.
        kyc.call("POST", "loan-document/submit-doc-signing-otp", "{\"otp\":\"" + kyc.server.lastOtp(kyc.phone)
                + "\",\"userSigningDetails\":{\"ipAddress\":\"203.0.113.7\"}}");
        kyc.call("GET", "customer/state", null);
    }

    /** The module (step) the server has the customer at. */
    String step() throws IOException {
        return kyc.step();
    }

    static AccountJourney login(KycJourney kyc, Context app) throws IOException {
        return new AccountJourney(kyc.login(app));
    }
}
