/*
 * Screen description read by Gson: screen identifiers plus lists of DisplayContent and Consent,
 * each field nullable and null by default.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScreenContent(
    @Expose
    @SerializedName("screen")
    val screen : String? = null,
    @Expose
    @SerializedName("screenName")
    val screenName : String? = null,
    @Expose
    @SerializedName("displayContent")
    val displayContent : List<DisplayContent>? = null,
    @Expose
    @SerializedName("consents")
    val consents : List<Consent>? = null
)
