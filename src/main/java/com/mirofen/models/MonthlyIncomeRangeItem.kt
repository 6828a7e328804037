/*
 * Describes one monthly income bracket as min and max integer bounds with a value string, all
 * mapped from JSON by Gson.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MonthlyIncomeRangeItem(
    @SerializedName("min") @Expose val min :Int,
    @SerializedName("max") @Expose val max :Int,
    @SerializedName("value") @Expose val value :String
)
