/*
 * Sends the entered otp value under the JSON key otp; it may be null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest (
    @SerializedName("otp") @Expose var otp:String?=null
)
