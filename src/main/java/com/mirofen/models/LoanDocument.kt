/*
 * Gson model pairing a document title with its PDF content held as an encoded string.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanDocument(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("encodedPdf")
    @Expose
    var encodedPdf: String? = null
)
