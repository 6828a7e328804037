/*
 * Holds the reply to a mobile number submission: a response code, a message and an optional
 * initiateOTPRequest object. Every field is nullable and defaults to null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileNumberResponse (

    @SerializedName("initiateOTPRequest") @Expose var initiateOTPRequest : InitiateOTPRequest? = null,
    @SerializedName("responseCode"       ) @Expose var responseCode        : Int?              = null,
    @SerializedName("responseMessage"    ) @Expose var responseMessage     : String?           = null

)
