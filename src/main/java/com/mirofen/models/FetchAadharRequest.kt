/*
 * Gson maps the aadhaar and captcha keys onto mutable fields that default to null.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchAadharRequest(

	@field:SerializedName("aadhaar")
	@Expose
	var aadhaar: String? = null,

	@field:SerializedName("captcha")
	@Expose
	var captcha: String? = null
)
