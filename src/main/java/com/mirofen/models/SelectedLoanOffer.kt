/*
 * Holds a chosen loan amount together with its tenure and product code.
 */
package com.mirofen.models

data class SelectedLoanOffer(
    val selectedLoanAmount: Int,
    val tenure: Tenure,
    val productCode: String
)
