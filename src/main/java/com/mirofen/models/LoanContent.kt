/*
 * Holds a loan summary that Gson reads from or writes to JSON, with each property bound to the key
 * of the same name.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so keys missing from the JSON leave them null.
 */
data class LoanContent(
    @SerializedName("principalLoanAmount")
    @Expose
    var principalLoanAmount: Double? = null,

    @SerializedName("disbursalDate")
    @Expose
    var disbursalDate: String? = null,

    @SerializedName("applicationNumber")
    @Expose
    var applicationNumber: String? = null,

    @SerializedName("loanAccountNumber")
    @Expose
    var loanAccountNumber: String? = null,

    @SerializedName("loanStatus")
    @Expose
    var loanStatus: String? = null
)
