package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// data model
data class KYCData(

    @Expose
    @SerializedName("pan")
    var pan: String? = null,

    @Expose
    @SerializedName("panType")
    var panType: String? = null,

    @Expose
    @SerializedName("firstName")
    var firstName: String? = null,

    @Expose
    @SerializedName("middleName")
    var middleName: String? = null,

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null,

    @Expose
    @SerializedName("gender")
    var gender: String? = null,

    @Expose
    @SerializedName("maskedAadhaar")
    var maskedAadhaar: String? = null,

    @Expose
    @SerializedName("aadhaarLinked")
    var aadhaarLinked: Boolean? = null,

    @Expose
    @SerializedName("dob")
    var dob: String? = null,

    @Expose
    @SerializedName("captcha")
    var captcha: Captcha? = null,

    @Expose
    @SerializedName("source")
    var source: String? = null,

    @Expose
    @SerializedName("aadhaarNumber")
    var aadhaarNumber: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("photo")
    var photo: String? = null,

    @Expose
    @SerializedName("address")
    var address: Address? = null,

    @Expose
    @SerializedName("productLoanOffers")
    var productLoanOffers: List<ProductLoanOffer>? = null,

    @Expose
    @SerializedName("bankAccounts")
    var bankAccounts: List<BankDetails>? = null,

    @Expose
    @SerializedName("loanAmount")
    var loanAmount: Int? = null,

    @Expose
    @SerializedName("disbursementAmount")
    var disbursementAmount: Int? = null,

    @Expose
    @SerializedName("repaymentAmount")
    var repaymentAmount: Int? = null,

    @Expose
    @SerializedName("repaymentSchedule")
    var repaymentSchedule: MutableList<String>,

    @Expose
    @SerializedName("redirectUrl")
    var redirectUrl: String? = null,

    @Expose
    @SerializedName("requestId")
    var requestId: String? = null
)
