/*
 * Gson-mapped record of one bank account, with each property bound to the JSON key of the same
 * name.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, which gives Gson a no-argument constructor, and any key missing
 * from the JSON stays null.
 */
data class BankDetails(
    @Expose
    @SerializedName("accountId")
    var accountId: String? = null,
    @Expose
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @Expose
    @SerializedName("ifscCode")
    var ifscCode: String? = null,
    @Expose
    @SerializedName("bankName")
    var bankName: String? = null,
    @Expose
    @SerializedName("accountHolderName")
    var accountHolderName: String? = null,
    @Expose
    @SerializedName("bankAccountType")
    var bankAccountType: String? = null
)
