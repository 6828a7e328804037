/*
 * Plain payment entry; its date and amount are kept as text, not parsed.
 */
package com.mirofen.models

data class PaymentItem(
    val index: Int,
    val date: String,
    val amount: String,
    val isPaid: Boolean
)
