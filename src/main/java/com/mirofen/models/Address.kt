package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Address from the Aadhaar KYC data; the confirm screen shows completeAddress.
 */
data class Address(
    @Expose
    @SerializedName("completeAddress")
    var completeAddress: String? = null
)
