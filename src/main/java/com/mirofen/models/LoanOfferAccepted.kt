/*
 * Wraps a single selected loan offer as its only field.
 */
package com.mirofen.models

data class LoanOfferAccepted(
    val selectedLoanOffer: SelectedLoanOffer
)
