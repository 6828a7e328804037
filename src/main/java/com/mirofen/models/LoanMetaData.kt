/*
 * Groups four lists of loan metadata read from JSON: marital status, loan purpose, employment type
 * and monthly income range entries.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoanMetaData(

	@field:Expose
	@field:SerializedName("maritalStatus")
	val maritalStatus: List<MaritalStatusItem>,

	@field:Expose
	@field:SerializedName("loanPurpose")
	val loanPurpose: List<String>,

	@field:Expose
	@field:SerializedName("employmentType")
	val employmentType: List<EmploymentTypeItem>,

	@field:Expose
	@field:SerializedName("monthlyIncomeRange")
	val monthlyIncomeRange: List<MonthlyIncomeRangeItem>
)
