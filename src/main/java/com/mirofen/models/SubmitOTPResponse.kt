/*
 * Models an OTP submission reply with a numeric response code, a message, and a nested
 * SubmitOTPRequest; each part may be absent.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitOTPResponse(
     @Expose
    @SerializedName("submitOTPRequest")
    var submitOTPRequest: SubmitOTPRequest? = null,
    @Expose
    @SerializedName("responseCode")
    var responseCode: Int? = null,
    @Expose
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
)
