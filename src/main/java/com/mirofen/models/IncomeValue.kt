/*
 * Immutable pair of whole-number lower and upper income bounds.
 */
package com.mirofen.models

data class IncomeValue(val min: Int, val max: Int)
