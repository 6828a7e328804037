/*
 * Groups one fee's code, amount, tax amount, taxed total and rate as integers.
 */
package com.mirofen.models

data class Fee(
    val feeCode: String,
    val amount: Int,
    val taxAmount: Int,
    val amountInclusiveOfTax: Int,
    val taxRate: Int)
