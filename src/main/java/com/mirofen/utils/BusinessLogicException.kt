/*
 * An AppException with context "Business Logic" and the operation kept as its only detail.
 */
package com.mirofen.utils

class BusinessLogicException(
    message: String,
    operation: String,
    cause: Exception?
) : AppException(
    message = message,
    context = "Business Logic",
    details = mapOf("operation" to operation),
    cause = cause
)
