/*
 * Pairs two required Fee values: processing and disbursement.
 */
package com.mirofen.models

data class FeeDetails(
    val processingFee: Fee,
    val disbursementFee: Fee
)
