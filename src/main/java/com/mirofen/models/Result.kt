/*
 * Liveness result read by Gson; SerializedName maps the hyphenated and underscored JSON keys, and
 * only live is declared non-null.
 */
package com.mirofen.models

import com.google.gson.annotations.SerializedName

data class Result(
    val live: String,
    @SerializedName("liveness-prediction-confidence")
    val livenessPredictionConfidence: String?,
    @SerializedName("face-aligned")
    val faceAligned: String?,
    @SerializedName("api_response")
    val apiResponse: ApiResponse?
)
