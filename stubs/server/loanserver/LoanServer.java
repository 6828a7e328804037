// Stand-in for the app's loan server (LoanApi and AppVersionApi), on 127.0.0.1.
package loanserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.UUID;

/**
 * Serves every endpoint of LoanApi and AppVersionApi: customers by phone number with login OTPs,
 * the xcc-auth token and customerid headers, the journey (Journey), offers, schedules, documents,
 * disbursal and repayment (Finance). Dynamic content, metadata lists and in-app URLs come from
 * loan-server-data.json beside this class. Every call but login, dynamic content and the app
 * version check needs a token, and is answered 401 without one. Refusals are 4xx answers with a
 * JSON responseMessage, which is what the app shows.
 */
public final class LoanServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpStub http;
    private JsonObject data;
    private Journey journey;
    private final java.util.Set<String> failing = new java.util.HashSet<>();

    private LoanServer(int port) throws IOException {
        http = new HttpStub(port, this::handle, "loan-server");
        synchronized (this) {
            String base = "http://127.0.0.1:" + http.port();
            data = JsonParser.parseString(readData().replace("{base}", base)).getAsJsonObject();
            journey = new Journey(data, base);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one). */
    public static LoanServer start(int port) {
        try {
            return new LoanServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Loan server stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.port();
    }

    public void stop() {
        http.stop();
    }

    /** The OTP printed last for this phone (login, Aadhaar, CKYC or signing), or null. */
    public synchronized String lastOtp(String phone) {
        return journey.lastOtp(phone);
    }

    /** The text of the Aadhaar captcha the customer with this phone is shown now, or null. */
    public synchronized String lastCaptcha(String phone) {
        return journey.lastCaptcha(phone);
    }

    /** The payment gateway's result for a pay-in (the access key payin/initiate gave). */
    public synchronized void completePayment(String accessKey, boolean success) {
        journey.confirmPayment(accessKey, success);
    }

    /** Moves the server's clock on (due dates, OTP expiry, reviews and disbursal waits). */
    public synchronized void advanceClock(Duration duration) {
        journey.advanceClock(duration);
    }

    /** Sets one of the data file's rules for this server's run (e.g. "vkycReviewSeconds", a review's wait). */
    public synchronized void setRule(String name, Number value) {
        journey.setRule(name, value);
    }

    /**
     * Starts or ends a fault of the workflow back end: while it lasts, every customer state answers
     * ATTR_SERVER_INTERRUPTED (the app then shows its technical-issue screen).
     */
    public synchronized void interrupt(boolean on) {
        journey.interrupted = on;
    }

    /** Takes the payment service down or back up: while it is down, payin/initiate answers responseCode 500. */
    public synchronized void paymentServiceDown(boolean on) {
        journey.paymentServiceDown = on;
    }

    /**
     * Makes the next call of this endpoint ("POST loan/history") fail as a server that is briefly
     * unavailable would: a 503 answer.
     */
    public synchronized void failNext(String endpoint) {
        failing.add(endpoint);
    }

    /** Starts on 18080, or on the port given as the first argument, and blocks. */
    public static void main(String[] args) throws InterruptedException {
        LoanServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Loan server stand-in on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private static String readData() throws IOException {
        try (InputStream in = LoanServer.class.getResourceAsStream("loan-server-data.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Path.of("stubs/server/loanserver/loan-server-data.json"));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A refusal: answered with this HTTP status and a JSON responseMessage. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Refusal refuse(int status, String message) {
        return new Refusal(status, message);
    }

    /** A JSON object of name-value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonElement first(JsonObject o, String... keys) {
        if (o == null) {
            return null;
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                return e;
            }
        }
        return null;
    }

    /** The first of these fields that is a string or number, as a string. */
    static String str(JsonObject o, String... keys) {
        JsonElement e = first(o, keys);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static Double num(JsonObject o, String... keys) {
        JsonElement e = first(o, keys);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsDouble() : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static JsonObject child(JsonObject o, String... keys) {
        JsonElement e = first(o, keys);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static HttpStub.Reply json(int status, JsonElement body) {
        return HttpStub.Reply.text(status, JSON, GSON.toJson(body));
    }

    private static HttpStub.Reply error(int status, String message) {
        return json(status, obj("requestId", UUID.randomUUID().toString(), "responseCode", status,
                "responseMessage", message, "error", message));
    }

    private static JsonObject body(HttpStub.Request r) {
        String text = r.bodyText().trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw refuse(400, "The request body is not valid JSON");
    }

    // ---------------------------------------------------------------- routing

    private synchronized HttpStub.Reply handle(HttpStub.Request r) throws Exception {
        try {
            return route(r);
        } catch (Refusal e) {
            return error(e.status, e.getMessage());
        }
    }

    private HttpStub.Reply route(HttpStub.Request r) throws Exception {
        String p = r.path.replaceAll("^/+|/+$", "");
        String m = r.method;
        if (failing.remove(m + " " + p)) {
            return error(503, "The service is unavailable. Please try again");
        }
        HttpStub.Reply page = page(m, p, r);
        if (page != null) {
            return page;
        }
        switch (m + " " + p) {
            case "POST auth/initiate-otp":
                return json(200, journey.initiateOtp(body(r)));
            case "POST auth/submit-otp": {
                Object[] login = journey.submitOtp(body(r));
                return json(200, (JsonElement) login[2])
                        .header("xcc-auth", (String) login[1])
                        .header("customerid", ((Journey.Customer) login[0]).id);
            }
            case "GET public-static-content/screens":
                return json(200, obj("responseCode", "0", "responseMessage", "Success",
                        "data", data.get("screens"), "error", null));
            case "GET auth/app-version":
                return json(200, data.get("appVersion"));
            case "POST payin/confirm": {
                // The payment gateway's callback: {"accessKey": ..., "status": "success" | "failure"}.
                JsonObject b = body(r);
                String status = str(b, "status");
                return json(200, journey.confirmPayment(str(b, "accessKey", "access_key"),
                        "success".equalsIgnoreCase(status)));
            }
            default:
                break;
        }

        Journey.Customer c = journey.byToken(r.header("xcc-auth"));
        if (c == null) {
            return error(401, "Your session has expired. Please log in again");
        }
        journey.refresh(c);
        switch (m + " " + p) {
            case "GET customer/state":
                return state(c);
            case "POST customer/create-customer-workflow":
                return state(journey.createCustomerWorkflow(c));
            case "POST customer/create-customer-application":
                return state(journey.createCustomerApplication(c, body(r)));
            case "POST log-app-consent/initial-app-permission":
                return state(journey.initialAppPermission(c, body(r)));
            case "POST user-kyc/fetch-pan":
                return state(journey.fetchPan(c, body(r)));
            case "POST user-kyc/confirm-pan":
                return state(journey.confirmPan(c, body(r)));
            case "POST customer/move-back-from/confirm-pan":
                return state(journey.moveBackFromConfirmPan(c));
            case "POST user-kyc/init-kyc":
                return state(journey.initKyc(c, body(r)));
            case "POST user-kyc/refresh-captcha":
                return state(journey.refreshCaptcha(c));
            case "POST user-kyc/authenticate-okyc":
                return state(journey.authenticateOkyc(c, body(r)));
            case "POST customer/move-back-from/authenticate-okyc":
                return state(journey.moveBackFromAuthenticateOkyc(c));
            case "POST user-kyc/confirm-aadhaar":
                return state(journey.confirmAadhaar(c, body(r)));
            case "POST user-kyc/digilocker-redirect-confirmation":
                return state(journey.digilockerConfirmation(c, flag(r)));
            case "POST user-kyc/face-match/score":
                return json(200, journey.faceMatch(c, body(r)));
            case "POST user-kyc/capture-selfie":
                return state(journey.captureSelfie(c, body(r)));
            case "GET customer/verify-email":
                return json(200, journey.verifyEmail(c, r.param("email")));
            case "POST user-kyc/personal-details":
                return state(journey.personalDetails(c, body(r)));
            case "GET ckyc/get-otp":
                return json(200, journey.ckycOtp(c));
            case "POST ckyc/submit-otp":
                return state(journey.ckycSubmit(c, body(r)));
            case "POST user-kyc/vkyc-redirect-confirmation":
                return state(journey.vkycConfirmation(c, flag(r)));
            case "POST loan-offer/acceptance":
                return state(journey.acceptOffer(c, body(r)));
            case "GET banks":
                return json(200, obj("success", true, "message", "Success", "bankDetails", data.get("banks")));
            case "POST user-kyc/capture-bank-details":
                return state(journey.captureBank(c, body(r)));
            case "POST loan-document/view/KEY_FACT_STATEMENT":
            case "POST loan-document/view/LOAN_AGREEMENT":
            case "POST loan-document/view/SANCTION_LETTER":
                return json(200, journey.document(c, p.substring(p.lastIndexOf('/') + 1), body(r)));
            case "POST loan-document/generate-doc-signing-otp":
                return state(journey.generateSigningOtp(c));
            case "POST loan-document/submit-doc-signing-otp":
                return state(journey.submitSigningOtp(c, body(r)));
            case "GET loan/get-disbursal-details":
                return json(200, journey.disbursalDetails(c));
            case "GET loan/get-loan-details":
                return json(200, journey.loanDetails(c));
            case "POST payin/initiate":
                return json(200, journey.payIn(c));
            case "POST loan/history":
                return json(200, journey.history(c, body(r)));
            case "GET customer/profile":
                return json(200, journey.profile(c));
            case "GET customer/bank-accounts":
                return json(200, journey.bankAccounts(c));
            default:
                break;
        }
        if ("POST".equals(m) && p.startsWith("customer/work-flow-module-error/")) {
            return state(journey.workflowError(c, p.substring("customer/work-flow-module-error/".length())));
        }
        if ("GET".equals(m) && p.startsWith("loan/history/")) {
            return json(200, journey.historyDetails(c, p.substring("loan/history/".length())));
        }
        if ("GET".equals(m) && p.startsWith("static-content/get-data/")) {
            JsonElement content = data.getAsJsonObject("staticContent").get(p.substring("static-content/get-data/".length()));
            if (content == null) {
                return error(404, "No content under this key");
            }
            return json(200, obj("responseCode", 0, "responseMessage", "Success", "data", content, "error", null));
        }
        return error(404, "No such endpoint: " + m + " /" + p);
    }

    private HttpStub.Reply state(Journey.Customer c) {
        return json(200, journey.state(c));
    }

    private static boolean flag(HttpStub.Request r) {
        String v = r.param("isSuccessful");
        if (!"true".equals(v) && !"false".equals(v)) {
            throw refuse(400, "isSuccessful must be true or false");
        }
        return Boolean.parseBoolean(v);
    }

    /** The web pages: in-app URLs, and the DigiLocker and video KYC pages the app opens. */
    private HttpStub.Reply page(String m, String p, HttpStub.Request r) {
        if (!"GET".equals(m)) {
            return null;
        }
        String title;
        String text;
        if (p.startsWith("pages/")) {
            JsonObject page = child(data.getAsJsonObject("pages"), p.substring("pages/".length()));
            if (page == null) {
                return html(404, "Not found", "There is no such page.");
            }
            title = str(page, "title");
            text = str(page, "text");
        } else if (p.startsWith("digilocker/") || p.startsWith("vkyc/")) {
            boolean digilocker = p.startsWith("digilocker/");
            Journey.Customer c = journey.bySession(p.substring(p.indexOf('/') + 1));
            if (c == null) {
                return html(404, "Not found", "This link has expired.");
            }
            title = digilocker ? "DigiLocker" : "Video KYC";
            String done = digilocker ? "/successfull_digilocker_kyc" : "/vkyc";
            text = (digilocker ? "Share the Aadhaar of " + c.name() + " from DigiLocker with "
                    : "Video call with an agent to verify " + c.name() + " for ")
                    + data.getAsJsonObject("rules").get("lender").getAsString() + "</p><p>"
                    + "<a href=\"" + done + "?status=success\">Allow</a> &middot; "
                    + "<a href=\"" + done + "?status=failure\">Cancel</a>";
        } else if (p.equals("successfull_digilocker_kyc") || p.equals("vkyc")) {
            title = "success".equals(r.param("status")) ? "Done" : "Not completed";
            text = "You can go back to the app.";
        } else {
            return null;
        }
        return html(200, title, text);
    }

    private static HttpStub.Reply html(int status, String title, String text) {
        return HttpStub.Reply.text(status, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + text + "</p></body></html>");
    }
}
