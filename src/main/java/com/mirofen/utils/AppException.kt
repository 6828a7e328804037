package com.mirofen.utils

/**
 * Base of the app's reported exceptions; open to the Java ApiErrorException too, so the reporting
 * code that maps types to levels keeps an else branch.
 */
abstract class AppException(
    message: String,
    val context: String? = null,
    val details: Map<String, Any>? = null,
    cause: Throwable? = null
) : Exception(message, cause)
