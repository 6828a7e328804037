package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One key/value text entry of a screen's dynamic content, looked up by key.
 */
data class DisplayContent(
    @Expose
    @SerializedName("key")
    val key: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
)
