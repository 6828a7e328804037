/*
 * Maps a JSON object with type and value strings; absent keys can still reach these non-null
 * fields as null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmploymentTypeItem(
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("value")
    val value: String
)
