/*
 * Pairs an income type label with its IncomeValue in one immutable record.
 */
package com.mirofen.models

data class AnnualIncomeData(
    val type: String,
    val value: IncomeValue
)
