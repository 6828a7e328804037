/*
 * Gson-mapped request body that pairs an aadhaar value with a status string, both defaulting to
 * null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmAadhaarwithOTPRequest(
    @Expose
    @SerializedName("aadhaar")
    var aadhaar: String? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null
)
