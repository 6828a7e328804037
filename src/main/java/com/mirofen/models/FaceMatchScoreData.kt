/*
 * Wraps one faceMatchScore number, read from the same-named JSON key.
 */
package com.mirofen.models

data class FaceMatchScoreData(
    val faceMatchScore: Double
)
