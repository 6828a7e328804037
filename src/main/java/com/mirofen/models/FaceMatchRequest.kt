/*
 * Maps three nullable strings, person, card and clientRefId; Gson leaves null fields out of its
 * JSON by default.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaceMatchRequest(
    @Expose @SerializedName("person")
    var person: String? = null,
    @Expose @SerializedName("card")
    var card: String? = null,
    @Expose @SerializedName("clientRefId")
    var clientRefId: String? = null
)
