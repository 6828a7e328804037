/*
 * Stores a tenure as separate day and month counts; nothing here relates the two.
 */
package com.mirofen.models

data class Tenure(
    val days: Int,
    val months: Int
)
