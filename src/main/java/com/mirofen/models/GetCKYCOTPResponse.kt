/*
 * Holds an OTP reply: a success flag, a message and a request id.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson reads requestId as a UUID, so a malformed id string fails parsing.
 */
data class GetCKYCOTPResponse(

	@field:SerializedName("success")
	@Expose
	var success: Boolean? = null,

	@field:SerializedName("responseMessage")
	@Expose
	var responseMessage: String? = null,

	@field:SerializedName("requestId")
	@Expose
	var requestId: UUID? = null
)
