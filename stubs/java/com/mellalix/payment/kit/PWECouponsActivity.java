/*
 * Stand-in for the payment kit's entry screen, com.mellalix.payment.kit.PWECouponsActivity (a third-party
 * payment SDK, renamed, that no registry serves). It stands in for the payment service as well: started with the
 * extras "access_key" (issued by the loan server's payin/initiate) and "pay_mode", it takes no payment and
 * answers unpaid, a failed payment, through the kit's own PaymentResultTask and in the kit's result format:
 * extra "result" (payment_successfull / payment_pending / payment_failed or an error code), extra
 * "payment_response" (the gateway's JSON: status, easepayid, net_amount_debit, addedon, error_Message) and
 * RESULT_OK for paid or pending, RESULT_CANCELED otherwise. Only a test's call to setNextResultForTest
 * makes the next payment answer paid.
 */
package com.mellalix.payment.kit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PWECouponsActivity extends Activity {

    private static String nextStatus;
    private static String nextNetAmountDebit;

    /**
     * Test hook: the next payment ends with this gateway status ("success" is paid, "pending", "failure",
     * "userCancelled"...) and debited amount; it applies once. A null status restores the unpaid answer.
     */
    public static void setNextResultForTest(String status, String netAmountDebit) {
        nextStatus = status;
        nextNetAmountDebit = netAmountDebit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status = nextStatus != null ? nextStatus : "failure";
        String amount = nextStatus != null && nextNetAmountDebit != null ? nextNetAmountDebit : "0";
        nextStatus = null;
        nextNetAmountDebit = null;
        JSONObject response = new JSONObject();
        try {
            response.put("status", status);
            response.put("easepayid", "E" + System.currentTimeMillis());
            response.put("net_amount_debit", amount);
            response.put("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            response.put("error_Message", status.equals("success") ? "" : "Transaction failed");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The status check's outcome goes back to the merchant the way the kit sends it.
        new PaymentResultTask(new StatusCheckCallback(this), "0", response, response.toString()).run();
    }

    /** Ends the kit with the result string, the response JSON as "payment_response", and the result code. */
    public void sendResponseToMerchant(String result, String responseJson, int resultCode) {
        Intent data = new Intent();
        data.putExtra("result", result);
        data.putExtra("payment_response", responseJson);
        setResult(resultCode, data);
        finish();
    }

    /** Ends the kit with an error code as the result and the message pair as "payment_response". */
    public void sendFailedResponseMerchant(String message, String messageDescription, String errorCode) {
        JSONObject error = new JSONObject();
        try {
            error.put("error", message);
            error.put("error_msg", messageDescription);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendResponseToMerchant(errorCode, error.toString(), RESULT_CANCELED);
    }
}
