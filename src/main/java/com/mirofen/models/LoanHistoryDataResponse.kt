/*
 * Gson model for one page of loan history, holding the content list plus page number, size, total
 * elements, total pages and an isLast flag.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class LoanHistoryDataResponse(
    @SerializedName("content")
    @Expose
    var content: List<LoanContent>? = null,

    @SerializedName("page")
    @Expose
    var page: Int? = null,

    @SerializedName("size")
    @Expose
    var size: Int? = null,

    @SerializedName("totalElements")
    @Expose
    var totalElements: Int? = null,

    @SerializedName("totalPages")
    @Expose
    var totalPages: Int? = null,

    @SerializedName("isLast")
    @Expose
    var isLast: Boolean? = null
)
