package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Customer part of the personal-details request (FullRequest.customer), in the order the form
 * builds it: email, employment type, annual income and marital status.
 */
data class CustomerData(
    @Expose
    @SerializedName("email")
    val email: String,
    @Expose
    @SerializedName("employmentType")
    val employmentType: String?,
    @Expose
    @SerializedName("annualIncome")
    val annualIncome: AnnualIncomeData,
    @Expose
    @SerializedName("maritalStatus")
    val maritalStatus: String?
)
