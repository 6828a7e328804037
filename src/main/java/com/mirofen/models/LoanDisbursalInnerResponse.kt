/*
 * Gson model for the inner disbursal payload, nested as the response field of
 * LoanDisbursalResponse; every field is nullable and stays null when its key is missing.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanDisbursalInnerResponse(

    @SerializedName("principalLoanAmount")
    @Expose
    var principalLoanAmount: Double? = null,

    @SerializedName("disbursedLoanAmount")
    @Expose
    var disbursedLoanAmount: Double? = null,

    @SerializedName("maskedBankAccountNumber")
    @Expose
    var maskedBankAccountNumber: String? = null,

    @SerializedName("repaymentDate")
    @Expose
    var repaymentDate: String? = null
)
