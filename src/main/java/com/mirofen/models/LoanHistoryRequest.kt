/*
 * Holds the page and size values for a loan history request; both stay null unless set.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanHistoryRequest(

	@field:Expose
	@field:SerializedName("page")
	var page: Int? = null,

	@field:Expose
	@field:SerializedName("size")
	var size: Int? = null
)
