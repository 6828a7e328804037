package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of static-content/get-data/AFFILIATE_MARK_LOAN_APPS; the rejection screen takes it whole.
 */
data class AlternateLoanAppResponse(
    @Expose
    @SerializedName("responseCode")
    var responseCode: Int? = null,
    @Expose
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
    @Expose
    @SerializedName("data")
    var data: Any? = null
)
