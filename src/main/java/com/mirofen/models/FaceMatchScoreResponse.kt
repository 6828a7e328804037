/*
 * Nests FaceMatchScoreData under response alongside the code, message and request id.
 */
package com.mirofen.models

data class FaceMatchScoreResponse(
    val response: FaceMatchScoreData,
    val responseCode: Int,
    val responseMessage: String,
    val requestId: String
)
