package com.mirofen.utils

/**
 * Indian mobile numbers: ten digits, the first 6 to 9.
 */
object PhoneValidator {

    /**
     * Anchored and digits only: "9876543210" passes, while "+919876543210" and "5876543210" fail.
     */
    private val MOBILE = Regex("^[6-9][0-9]{9}$")

    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)

    /** The same rule as [isValid], under the name the personal-details form calls. */
    fun isValidPhone(phone: String?): Boolean = isValid(phone)
}
