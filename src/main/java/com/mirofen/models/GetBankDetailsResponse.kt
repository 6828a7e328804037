/*
 * Describes a bank details reply that Gson fills from four JSON keys.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field and each list element may be null, so callers must check before use.
 */
data class GetBankDetailsResponse(

	@field:SerializedName("responseCode")
	@Expose
	var responseCode: Int? = null,

	@field:SerializedName("responseMessage")
	@Expose
	var responseMessage: String? = null,

	@field:SerializedName("requestId")
	@Expose
	var requestId: String? = null,

	@field:SerializedName("response")
	@Expose
	var response: List<BankDetailInnerResponse?>? = null
)
