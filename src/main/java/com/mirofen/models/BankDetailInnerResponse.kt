/*
 * Carries the masked account number, the masked IFSC and the bank name, each left null when its
 * JSON key is absent.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankDetailInnerResponse(
    @Expose
    @SerializedName("maskedAccountNumber")
    var maskedAccountNumber: String? = null,
    @Expose
    @SerializedName("maskedIfsc")
    var maskedIfsc: String? = null,
    @Expose
    @SerializedName("bankName")
    var bankName: String? = null
)
