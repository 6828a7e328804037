package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pay-in answer the repayment summary opens: the payment page URL and its extra id.
 */
data class PayInApiResponse(
    @Expose
    @SerializedName("data")
    val data: Data
) {
    /** Payment page to open, with the id the page hands back. */
    data class Data(
        @Expose
        @SerializedName("paymentUrl")
        val paymentUrl: String? = null,
        @Expose
        @SerializedName("extraId")
        val extraId: String? = null
    )
}
