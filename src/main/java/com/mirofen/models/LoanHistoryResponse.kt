/*
 * Wraps a loan history reply: a data payload plus response code, message and request id, all
 * nullable and mapped by Gson from the JSON keys named in the annotations.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanHistoryResponse(

	@field:Expose
	@field:SerializedName("response")
	var response: LoanHistoryDataResponse? = null,

	@field:Expose
	@field:SerializedName("responseCode")
	var responseCode: Int? = null,

	@field:Expose
	@field:SerializedName("responseMessage")
	var responseMessage: String? = null,

	@field:Expose
	@field:SerializedName("requestId")
	var requestId: String? = null
)
