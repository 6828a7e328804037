package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of user-kyc/capture-bank-details for a new account: operation "CREATE_NEW" and its details.
 */
data class AccountRequest(
    @Expose
    @SerializedName("operation")
    val operation: String,
    @Expose
    @SerializedName("data")
    val data: AccountDetails
)
