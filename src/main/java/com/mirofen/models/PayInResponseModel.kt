/*
 * Outer envelope Gson maps for a pay-in call, nesting PayInResponse under the "response" key.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON keys that are absent stay null.
 */
data class PayInResponseModel(
    @Expose
    @SerializedName("responseCode")
    var responseCode : Int? = null,

    @Expose
    @SerializedName("responseMessage")
    var responseMessage : String? = null,

    @Expose
    @SerializedName("response")
    var response : PayInResponse? = null,

    @Expose
    @SerializedName("error")
    var error : String? = null
)
