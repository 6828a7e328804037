/*
 * Holds the IP address that goes with a user's signing details.
 */
package com.mirofen.models

data class UserSigningDetails(
    val ipAddress:String
)
