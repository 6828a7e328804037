/*
 * Gson envelope for a disbursal call, with the payload in response beside a numeric code, a
 * message and a request id.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any key absent from the JSON leaves its field null.
 */
data class LoanDisbursalResponse(

    @SerializedName("response")
    @Expose
    var response: LoanDisbursalInnerResponse? = null,

    @SerializedName("responseCode")
    @Expose
    var responseCode: Int? = null,

    @SerializedName("responseMessage")
    @Expose
    var responseMessage: String? = null,

    @SerializedName("requestId")
    @Expose
    var requestId: String? = null
)
