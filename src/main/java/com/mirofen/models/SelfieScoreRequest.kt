/*
 * Carries one optional face match score, serialized by Gson under the key faceMatchScore.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelfieScoreRequest(
    @Expose
    @SerializedName("faceMatchScore")
    var faceMatchScore: Int? = null
)
