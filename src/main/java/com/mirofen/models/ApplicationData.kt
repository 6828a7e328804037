/*
 * Pairs a non-null loan purpose with its list of references.
 */
package com.mirofen.models

data class ApplicationData(
    val loanPurpose: String,
    val references: List<References>
)
