package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A new bank account entered on the bank form: number, IFSC, account type and bank name.
 */
data class AccountDetails(
    @Expose
    @SerializedName("number")
    val number: String,
    @Expose
    @SerializedName("ifscCode")
    val ifscCode: String,
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("bank")
    val bank: String
)
