/*
 * Gson-mapped name and id pair, used as the item type of BankResponse.bankDetails.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Banks(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null
)
