/*
 * Applies the result of a payment status check on the host screen. It first closes the bottom
 * sheet and the message dialog. It then stops the status timer and reports the outcome to the
 * merchant through the host's coupons activity. An errorFlag of "1" marks an error response, read
 * from error_status and msg fields. Otherwise the status field decides the result, and the raw
 * responseJson is passed through unchanged.
 */
package com.mellalix.payment.kit;

import android.app.Activity;

import org.json.JSONObject;

import data.Constants;

public final class PaymentResultTask implements Runnable {

    final StatusCheckCallback callback;
    final String errorFlag;
    final JSONObject resultJson;
    final String responseJson;

    public PaymentResultTask(StatusCheckCallback callback, String errorFlag, JSONObject resultJson, String responseJson) {
        this.callback = callback;
        this.errorFlag = errorFlag;
        this.resultJson = resultJson;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        // Both dismissals happen before any branch, so the UI is cleared whatever the outcome.
        this.callback.host.dismissInstaCollectBottomSheet();
        this.callback.host.dismissMessageDialog();
        if (errorFlag.equals("1")) {
            try {
                this.callback.host.dismissCheckStatusTimer();
                // getString throws when error_status is absent, which sends the generic
                // server-error failure in the catch below.
                String errorStatus = resultJson.getString("error_status");
                String message = resultJson.optString("msg", "Transaction failed");
                String text = Constants.TEXT;
                String messageDesc = resultJson.optString("msg_desc", "Please try another transaction.");
                // An error_status of "cardvalidation" sends nothing to the merchant from here; any
                // other value sends "trxn_not_allowed" with the server's message or the defaults.
                if (!errorStatus.equals("cardvalidation")) {
                    this.callback.host.couponsActivity.sendFailedResponseMerchant(message, messageDesc, "trxn_not_allowed");
                }
            } catch (Exception e) {
                this.callback.host.dismissCheckStatusTimer();
                PWECouponsActivity couponsActivity = this.callback.host.couponsActivity;
                String text = Constants.TEXT;
                couponsActivity.sendFailedResponseMerchant("Server error occured.", "Please try another transaction.",
                        "error_server_error");

            }
        } else {
            String status = "";

            try {
                status = resultJson.getString("status");
            } catch (Exception e) {
                this.callback.host.dismissCheckStatusTimer();
                PWECouponsActivity couponsActivity = this.callback.host.couponsActivity;
                String text = Constants.TEXT;
                couponsActivity.sendFailedResponseMerchant("Server error occured.", "Please try another transaction.",
                        "error_server_error");
            }
            this.callback.host.dismissCheckStatusTimer();
            // "success" and "pending" return RESULT_OK with their own codes, and any other status
            // returns RESULT_CANCELED as payment_failed.
            if (status.equals("success")) {
                this.callback.host.couponsActivity.sendResponseToMerchant("payment_successfull", responseJson, Activity.RESULT_OK);
            } else if (status.equals("pending")) {
                this.callback.host.couponsActivity.sendResponseToMerchant("payment_pending", responseJson, Activity.RESULT_OK);
            } else {
                this.callback.host.couponsActivity.sendResponseToMerchant("payment_failed", responseJson, Activity.RESULT_CANCELED);
            }

        }
    }
}
