/*
 * Gson-mapped pay-in reply carrying an integer status and a data string, both nullable.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayInResponse(
    @Expose
    @SerializedName("status")
    var status : Int? = null,

    @Expose
    @SerializedName("data")
    var data : String? = null
)
