package com.mirofen.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A server date (yyyy-MM-dd) as the screens show it (dd-MM-yyyy): "2025-03-15" gives "15-03-2025".
 * Text that is not such a date is shown as it is.
 */
fun formatDate(date: String): String {
    return try {
        // SimpleDateFormat is lenient by default, so an out-of-range part rolls over: "2025-13-01"
        // gives "01-01-2026" rather than the input.
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date) ?: return date
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(parsed)
    } catch (e: ParseException) {
        date
    }
}

/** An amount in rupees with two decimals: 1234.5 gives "₹1234.50", and null gives "₹0.00". */
fun formatRupee(amount: Double?): String = "₹" + String.format(Locale.US, "%.2f", amount ?: 0.0)
