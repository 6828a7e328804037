/*
 * Holds one repayment schedule row: period dates as strings, currency, and principal, interest and
 * instalment amounts.
 */
package com.mirofen.models

data class AmortizationSchedule(
    val startDate: String,
    val endDate: String,
    val currency: String,
    val principalOpening: Double,
    val principal: Double,
    val interest: Double,
    val emi: Double,
    val principalClosing: Double
)
