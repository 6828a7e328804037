/*
 * Immutable holder pairing image URIs and a request id with a result; every field may be null.
 */
package com.mirofen.models

data class LivenessResponse(
    val imageUri: String?,
    val croppedImageUri: String?,
    val reqId: String?,
    val result: Result?
)
