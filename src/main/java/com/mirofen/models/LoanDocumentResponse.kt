/*
 * Loan document response whose five fields are all required and non-null.
 */
package com.mirofen.models

data class LoanDocumentResponse(
    val content: String,
    val responseCode: Int,
    val responseMessage: String,
    val requestId: String,
    val loanDocumentType: String
)
