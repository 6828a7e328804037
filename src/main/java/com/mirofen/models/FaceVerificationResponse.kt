/*
 * Carries a face match result plus status and request identifiers.
 */
package com.mirofen.models

data class FaceVerificationResponse(

    val status: String,
    val statusCode: String,
    val result: FaceMatchResult,
    val clientRefId: String,
    val reqId: String
)
