/*
 * Carries a phone number and its country code under Gson-mapped JSON keys. Both fields are
 * optional and mutable.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileNumberRequest (
    @SerializedName("phone") @Expose var phone: String? = null,
    @SerializedName("countryCode") @Expose var countryCode: String? = null
)
