package com.mirofen.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets this be passed in a Bundle; every field is nullable and defaults to null, so a
 * response missing any key still parses.
 */
@Parcelize
data class LoanRepaymentModel (

    @SerializedName("loanStatus"    ) @Expose var loanStatus     : String?             = null,
    @SerializedName("responseMessage") @Expose var responseMessage: String?             = null,
    @SerializedName("loanDetails"   ) @Expose var loanDetails    : LoanDetailsRepayment? = null

):Parcelable
