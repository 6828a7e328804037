/*
 * Immutable set of whole-number interest figures: base, spread, total, and minimum and maximum
 * bounds.
 */
package com.mirofen.models

data class InterestRateDetails(
    val interestRate: Int,
    val spreadRate: Int,
    val totalInterestRate: Int,
    val minInterestRate: Int,
    val maxInterestRate: Int
)
