/*
 * Gathers a phone number, country code, OTP, attribution identifiers and a device details string
 * into one mutable request that Gson serializes.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an empty instance can be filled in later; with Gson's default
 * settings, null fields are left out of the JSON.
 */
data class SubmitOTPRequest(
    @Expose
    @SerializedName("phone")
    var phone: String? = null,
    @Expose
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @Expose
    @SerializedName("otp")
    var otp: String? = null,
    @Expose
    @SerializedName("appsflyerId")
    var appsflyerId: String? = null,
    @Expose
    @SerializedName("gaid")
    var gaid: String? = null,
    @Expose
    @SerializedName("appsflyerPartnerName")
    var appsflyerPartnerName: String? = null,
    @Expose
    @SerializedName("appsflyerMediaSource")
    var appsflyerMediaSource: String? = null,
    @Expose
    @SerializedName("deviceDetails")
    var deviceDetails: String? = null
)
