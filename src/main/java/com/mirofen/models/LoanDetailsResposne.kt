/*
 * Gson model holding the "response" details object, which stays null when absent.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanDetailsResposne(
    @SerializedName("response")
    @Expose
    var response: LoanDetailsContent? = null
)
