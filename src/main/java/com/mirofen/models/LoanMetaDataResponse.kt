/*
 * Wraps loan metadata in a reply with a required code and message, plus an optional data payload
 * and error string that default to null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanMetaDataResponse(

    @field:Expose
    @field:SerializedName("responseCode")
    val responseCode: Int,

    @field:Expose
    @field:SerializedName("responseMessage")
    val responseMessage: String,

    @field:Expose
    @field:SerializedName("data")
    val data: LoanMetaData? = null,

    @field:Expose
    @field:SerializedName("error")
    val error: String? = null
)
