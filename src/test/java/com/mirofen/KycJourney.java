package com.mirofen;

import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.sentry.internal.debugmeta.c_2;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import loanserver.LoanServer;

/**
 * A customer of the loan server's stand-in, moved along the journey with plain HTTP the way the
 * app's earlier screens would, so that a test can open the app at the step it is about; and the
 * login the app keeps for that customer.
 */
final class KycJourney {
    static final String BASE = "http://127.0.0.1:18080/";
    static final String PAN = "ABCPK1234K";
    static final String AADHAAR = "234123412346";

    final LoanServer server;
    final String phone;
    String token;
    String customerId;

    KycJourney(LoanServer server, String phone) {
        this.server = server;
        this.phone = phone;
    }

    /** Logs in with the OTP the server sent and keeps the login in the app, as OTPActivity does. */
    KycJourney login(Context app) throws IOException {
        call("POST", "auth/initiate-otp", "{\"phone\":\"" + phone + "\",\"countryCode\":\"+91\"}");
        HttpURLConnection c = open("POST", "auth/submit-otp",
                "{\"phone\":\"" + phone + "\",\"otp\":\"" + server.lastOtp(phone) + "\"}");
        read(c);
        token = c.getHeaderField("xcc-auth");
        customerId = c.getHeaderField("customerid");
        c_2 prefs = new c_2(app, 8);
        prefs.saveString("xcc-auth", token);
        prefs.saveString("userId", customerId);
        prefs.saveString("customer_mobile_number", phone);
        prefs.sharedPreferences().edit().putBoolean("user_logged_in", true).commit();
        return this;
    }

    /** Submits the steps before [step] (one of the KYC step names) as a customer would. */
    KycJourney upTo(String step) throws IOException {
        String[] order = {"fetch-pan", "confirm-pan", "init-okyc", "authenticate-okyc", "aadhaar-details-display",
                "digilocker-redirect", "personal-details", "external-ckyc-linkage", "vkyc-redirect"};
        String location = "{\"latitude\":12.97,\"longitude\":77.59}";
        call("POST", "customer/create-customer-application", location);
        call("POST", "log-app-consent/initial-app-permission", location);
        for (String s : order) {
            if (s.equals(step)) {
                return this;
            }
            switch (s) {
                case "fetch-pan":
                    call("POST", "user-kyc/fetch-pan", "{\"pan\":\"" + PAN + "\"}");
                    break;
                case "confirm-pan":
                    call("POST", "user-kyc/confirm-pan", "{\"pan\":\"" + PAN + "\",\"status\":\"CONFIRMED\"}");
                    break;
                case "init-okyc":
                    call("POST", "user-kyc/init-kyc",
                            "{\"aadhaar\":\"" + AADHAAR + "\",\"captcha\":\"" + server.lastCaptcha(phone) + "\"}");
                    break;
                case "authenticate-okyc":
                    call("POST", "user-kyc/authenticate-okyc", "{\"otp\":\"" + server.lastOtp(phone) + "\"}");
                    break;
                case "aadhaar-details-display":
                    if (step.equals("digilocker-redirect")) {
                        call("POST", "user-kyc/confirm-aadhaar", "{\"aadhaar\":\"" + AADHAAR + "\",\"status\":\"DENIED\"}");
                        return this;
                    }
                    call("POST", "user-kyc/confirm-aadhaar", "{\"aadhaar\":\"" + AADHAAR + "\",\"status\":\"CONFIRMED\"}");
                    // The selfie: the Aadhaar photo matched against itself.
                    String photo = moduleData().get("photo").getAsString();
                    JsonObject match = call("POST", "user-kyc/face-match/score",
                            "{\"firstImageBase64String\":\"" + photo + "\",\"secondImageBase64String\":\"" + photo + "\"}");
                    long score = Math.round(match.getAsJsonObject("response").get("faceMatchScore").getAsDouble() * 100);
                    call("POST", "user-kyc/capture-selfie", "{\"faceMatchScore\":" + score + "}");
                    break;
                case "personal-details":
                    call("POST", "user-kyc/personal-details", "{\"customer\":{\"email\":\"asha@example.com\","
                            + "\"employmentType\":\"SALARIED\",\"maritalStatus\":\"SINGLE\",\"annualIncome\":"
                            + "{\"type\":\"RANGE\",\"value\":{\"min\":25000,\"max\":50000}}},\"application\":"
                            + "{\"loanPurpose\":\"Education\",\"references\":[{\"name\":\"Ravi Rao\","
                            + "\"relation\":\"Father\",\"mobileNumber\":\"9812345678\"}]}}");
                    break;
                case "external-ckyc-linkage":
                    call("GET", "ckyc/get-otp", null);
                    call("POST", "ckyc/submit-otp", "{\"otp\":\"" + server.lastOtp(phone) + "\"}");
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    /** The step (module name) the server has the customer at. */
    String step() throws IOException {
        return state().getAsJsonObject("module").get("name").getAsString();
    }

    JsonObject moduleData() throws IOException {
        return state().getAsJsonObject("module").getAsJsonObject("data");
    }

    private JsonObject state() throws IOException {
        return call("GET", "customer/state", null).getAsJsonObject("response").getAsJsonObject("data");
    }

    /** A page of the server (a web page the app shows), as text. */
    String page(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return read(c);
    }

    JsonObject call(String method, String path, String body) throws IOException {
        return JsonParser.parseString(read(open(method, path, body))).getAsJsonObject();
    }

    private HttpURLConnection open(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("xcc-auth", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static String read(HttpURLConnection c) throws IOException {
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) {
                throw new IOException(c.getURL() + " answered " + code + ": " + text);
            }
            return text;
        }
    }
}
