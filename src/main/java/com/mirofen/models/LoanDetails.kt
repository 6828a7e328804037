/*
 * Holds a loan's amounts, fee, installment count, interest rate and repayment dates, all required
 * and non-null.
 */
package com.mirofen.models

data class LoanDetails(
    val disbursementAmount: Int,
    val repaymentAmount: Double,
    val repaymentDates: List<String>,
    val totalInterestAmount: Double,
    val totalProcessingFee: Int,
    val totalNoOfInstallments: Int,
    val rateOfInterest: Int
)
