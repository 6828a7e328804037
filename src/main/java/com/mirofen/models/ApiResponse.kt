/*
 * Carries the result of a face liveness and image-quality check, built by Gson from JSON whose
 * snake_case keys map onto these properties through @SerializedName.
 */
package com.mirofen.models

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("is_live")
    val isLive: Boolean,
    @SerializedName("is_person_image_blurry")
    val isPersonImageBlurry: Boolean,
    @SerializedName("liveness_confidence")
    val livenessConfidence: Double,
    @SerializedName("person_image_correctly_identified")
    val personImageCorrectlyIdentified: Boolean,
    @SerializedName("eye_closed")
    val eyeClosed: Boolean,
    @SerializedName("is_face_aligned")
    val isFaceAligned: Boolean,
    @SerializedName("is_low_light_image")
    val isLowLightImage: Boolean,
    @SerializedName("multiple_face_detected")
    val multipleFaceDetected: Boolean,
    @SerializedName("is_face_occluded")
    val isFaceOccluded: Boolean,
    @SerializedName("occlusion_confidence")
    val occlusionConfidence: Double,
    @SerializedName("has_mask")
    val hasMask: Boolean,
    @SerializedName("mask_confidence")
    val maskConfidence: Double
)
