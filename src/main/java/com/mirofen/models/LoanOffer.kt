/*
 * Bundles the disbursable amount with tenure, fees, interest rate details and amortization
 * schedules.
 */
package com.mirofen.models

data class LoanOffer(
    val amountDisbursable: Int,
    val loanTenure: LoanTenure,
    val feeDetails: FeeDetails,
    val amortizationSchedules: List<AmortizationSchedule>,
    val interestRateDetails: InterestRateDetails
)
