/*
 * Gson-mapped consent entry with a type, text and version.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are val, so callers cannot reassign them once Gson fills them.
 */
data class Consent(
    @Expose
    @SerializedName("consentType")
    val consentType: String? = null,
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("version")
    val version: Int? = null
)
