/*
 * Groups LoanOffer entries under one product code and a whole-number loan amount.
 */
package com.mirofen.models

data class ProductLoanOffer(
    val productCode: String,
    val loanAmount: Int,
    val offers: List<LoanOffer>
)
