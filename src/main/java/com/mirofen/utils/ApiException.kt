/*
 * An AppException with context "API", no details and the given cause.
 */
package com.mirofen.utils

class ApiException(message: String, e: Exception?) :
    AppException(message, "API",null, e)
