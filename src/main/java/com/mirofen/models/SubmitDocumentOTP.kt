/*
 * Bundles an OTP string with the user signing details it is sent alongside.
 */
package com.mirofen.models

data class SubmitDocumentOTP(
    val otp: String,
    val userSigningDetails: UserSigningDetails
)
