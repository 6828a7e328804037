/*
 * Gson-mapped request body that pairs a pan value with a status string, both nullable.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmPanRequest(
    @Expose
    @SerializedName("pan")
    var pan: String? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null
)
