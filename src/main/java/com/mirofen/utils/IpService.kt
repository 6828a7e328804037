/*
 * Pairs a base URL with the name fetchFromService switches on.
 */
package com.mirofen.utils

data class IpService(
    val baseUrl: String,
    val name: String
)
