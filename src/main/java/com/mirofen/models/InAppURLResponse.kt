package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response containing the in-app page URLs.
 */
data class InAppURLResponse(

    @Expose
	@SerializedName("responseCode")
	var responseCode: Int? = null,

    @Expose
	@SerializedName("responseMessage")
	var responseMessage: String? = null,

    @Expose
	@SerializedName("data")
	var data: InAppURLsData? = null,

    @Expose
	@SerializedName("error")
	var error: Any? = null
)
