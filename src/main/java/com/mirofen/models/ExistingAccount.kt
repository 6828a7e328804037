/*
 * Maps a JSON pair of selectionType and accountId strings, both nullable and null by default.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExistingAccount(
    @Expose @SerializedName("selectionType")
    var selectionType: String? = null,
    @Expose @SerializedName("accountId")
    var accountId: String? = null
)
