package com.mirofen.utils

/**
 * Display formats shared by the bank and Aadhaar screens.
 */
object FormatUtils {

    /**
     * Shows only the last four characters, each earlier one as 'X'; a value of four or fewer
     * characters is shown as it is, and null as an empty string.
     */
    fun maskAccountNumber(number: String?): String {
        if (number == null) return ""
        // Four or fewer characters leave nothing to mask, so the value is shown whole.
        if (number.length <= 4) return number
        // Example: "123456789", nine characters, gives "XXXXX6789".
        return "X".repeat(number.length - 4) + number.takeLast(4)
    }
}
