package com.mirofen.utils

/**
 * Base of the app's reported failures; the reporting code maps its subtypes to levels. Abstract
 * rather than sealed, as the Java ApiErrorException extends it.
 */
abstract class AppException(
    message: String,
    val context: String? = null,
    val details: Map<String, Any>? = null,
    cause: Throwable? = null
) : Exception(message, cause)
