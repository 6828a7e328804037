/*
 * Gson-mapped request body with an otp string and an otpOkycAction string, both defaulting to
 * null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmAadharOTPRequest(
    @Expose
    @SerializedName("otp")
    var otp: String? = null,
    @Expose
    @SerializedName("otpOkycAction")
    var otpOkycAction: String? = null
)
