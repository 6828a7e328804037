/*
 * Maps a JSON reply to an email check; each field is nullable, so a missing key stays null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Any-typed error with whatever JSON shape arrives.
 */
data class EmailValidationResponse(
    @Expose @SerializedName("responseCode")
    var responseCode: Int? = null,
    @Expose @SerializedName("responseMessage")
    var responseMessage: String? = null,
    @Expose @SerializedName("requestId")
    var requestId: String? = null,
    @Expose @SerializedName("isVerified")
    var isVerified: Boolean? = null,
    @Expose @SerializedName("error")
    var error: Any? = null
)
