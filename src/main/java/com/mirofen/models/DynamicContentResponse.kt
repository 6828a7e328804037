/*
 * Models a Gson-parsed response carrying a list of ScreenContent alongside a response code,
 * message and error string; every field is optional and defaults to null when absent.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DynamicContentResponse(

	@field:SerializedName("responseCode")
	@field:Expose
	val responseCode: String? = null,

	@field:SerializedName("responseMessage")
	@field:Expose
	val responseMessage: String? = null,

	@field:SerializedName("data")
	@field:Expose
	val data: List<ScreenContent>? = null,

	@field:SerializedName("error")
	@field:Expose
	val error: String? = null
)
