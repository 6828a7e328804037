/*
 * Phone number and country code, both nullable, which Gson maps to the JSON keys phone and
 * countryCode.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitiateOTPRequest(
	@Expose
	@SerializedName("phone")
	var phone: String? = null,

	@Expose
	@SerializedName("countryCode")
	var countryCode: String? = null
)
