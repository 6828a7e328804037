/*
 * Holds the remote app-status settings read from JSON: soft and force minimum versions for Android
 * and iOS, a server-down flag with its message, and a download link.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and starts as null, so a key missing from the JSON stays null. Versions
 * are kept as raw strings and are never parsed here.
 */
data class AppUpdate(
    @Expose
    @SerializedName("minimumSoftUpdateAllowedAndroidAppVersion")
    var minimumSoftUpdateAllowedAndroidAppVersion: String? = null,

    @Expose
    @SerializedName("minimumSoftUpdateAllowedIOSAppVersion")
    var minimumSoftUpdateAllowedIOSAppVersion: String? = null,

    @Expose
    @SerializedName("serverDown")
    var serverDown: Boolean? = null,

    @Expose
    @SerializedName("serverDownMessage")
    var serverDownMessage: String? = null,

    @Expose
    @SerializedName("minimumForceUpdateAllowedAndroidAppVersion")
    var minimumForceUpdateAllowedAndroidAppVersion: String? = null,

    @Expose
    @SerializedName("minimumForceUpdateAllowedIOSAppVersion")
    var minimumForceUpdateAllowedIOSAppVersion: String? = null,

    @Expose
    @SerializedName("downloadNowRedirectionLink")
    var downloadNowRedirectionLink: String? = null
)
