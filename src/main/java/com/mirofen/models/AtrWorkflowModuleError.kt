/*
 * Carries an error code and an error message, each left null when its JSON key is absent.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AtrWorkflowModuleError(
    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null,
    @Expose
    @SerializedName("errorMessage")
    var errorMessage: String? = null
)
