package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Device facts sent as JSON text in SubmitOTPRequest.deviceDetails.
 */
data class DeviceDetails(
    @Expose
    @SerializedName("manufacturer")
    val manufacturer: String,
    @Expose
    @SerializedName("brand")
    val brand: String,
    @Expose
    @SerializedName("model")
    val model: String,
    @Expose
    @SerializedName("sdkInt")
    val sdkInt: String,
    @Expose
    @SerializedName("release")
    val release: String,
    @Expose
    @SerializedName("appVersion")
    val appVersion: String
)
