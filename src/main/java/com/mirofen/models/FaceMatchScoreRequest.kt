/*
 * Pairs two non-null image strings named as Base64, serialized under JSON keys equal to their
 * property names.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaceMatchScoreRequest(
    @Expose @SerializedName("firstImageBase64String")
    val firstImageBase64String: String,
    @Expose @SerializedName("secondImageBase64String")
    val secondImageBase64String: String
)
