/*
 * Maps one marital status option from the JSON keys type and value through Gson.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaritalStatusItem(
    @SerializedName("type") @Expose val type :String,
    @SerializedName("value") @Expose val value :String
)
