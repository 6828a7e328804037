/*
 * Bundles an accepted loan offer and its loan details into one request.
 */
package com.mirofen.models

data class LoanSummaryRequest (
    val loanOfferAccepted: LoanOfferAccepted,
    val loanDetails: LoanDetails
)
