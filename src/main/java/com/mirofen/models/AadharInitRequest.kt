package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Aadhaar OTP start request as the OTP fragment builds it: one workflow module with its data.
 */
data class AadharInitRequest(
    @Expose
    @SerializedName("module")
    val module: Module
)
