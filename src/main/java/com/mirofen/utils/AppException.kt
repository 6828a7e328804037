package com.mirofen.utils

/**
 * Sealed, so every subtype is known to the reporting code that maps types to levels.
 */
sealed class AppException(
    message: String,
    val context: String? = null,
    val details: Map<String, Any>? = null,
    cause: Throwable? = null
) : Exception(message, cause)
