/*
 * Carries an optional latitude and longitude pair as Gson-serialized doubles, either of which may
 * be null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateLocationUpdateRequest(
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null

)
