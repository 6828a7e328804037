/*
 * Holds one loan's full record as Gson maps it from JSON. It carries the summary fields plus
 * disbursed amount, closed and maturity dates, tenure in days, lending partner and documents.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and defaults to null, so fields absent from a response stay null.
 * loanDocuments is filled from a JSON array, one LoanDocument per element.
 */
data class LoanDetailsContent(
    @SerializedName("applicationNumber")
    @Expose
    var applicationNumber: String? = null,

    @SerializedName("loanAccountNumber")
    @Expose
    var loanAccountNumber: String? = null,

    @SerializedName("loanStatus")
    @Expose
    var loanStatus: String? = null,

    @SerializedName("principalLoanAmount")
    @Expose
    var principalLoanAmount: Double? = null,

    @SerializedName("disbursedLoanAmount")
    @Expose
    var disbursedLoanAmount: Double? = null,

    @SerializedName("disbursalDate")
    @Expose
    var disbursalDate: String? = null,

    @SerializedName("closedDate")
    @Expose
    var closedDate: String? = null,

    @SerializedName("maturityDate")
    @Expose
    var maturityDate: String? = null,

    @SerializedName("tenureInDays")
    @Expose
    var tenureInDays: Int? = null,

    @SerializedName("lendingPartner")
    @Expose
    var lendingPartner: String? = null,

    @SerializedName("loanDocuments")
    @Expose
    var loanDocuments: MutableList<LoanDocument>? = null
)
