/*
 * Gson-mapped reply holding a success flag, a message and a list of banks.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bankDetails holds Banks items, not BankDetails.
 */
data class BankResponse(
    @Expose
    @SerializedName("success")
    var success: Boolean? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("bankDetails")
    var bankDetails: List<Banks>? = null
)
