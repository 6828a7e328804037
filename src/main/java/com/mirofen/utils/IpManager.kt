package com.mirofen.utils

import android.content.Context

/**
 * Holds the device's public IP for the document-signing request.
 */
object IpManager {

    /**
     * Not synchronised; each later fetch simply overwrites the value.
     */
    private var cachedPublicIp: String? = null

    /** Looks the public IP up and keeps it, or "Unavailable" when no service answered. */
    suspend fun fetchAndCachePublicIp(context: Context) {
        // After any fetch the value is non-null, so null means no fetch has finished yet.
        cachedPublicIp = IpUtils.getPublicIp(context) ?: "Unavailable"
    }

    /** The last address fetched; null before the first fetch. */
    fun getCachedPublicIp(): String? = cachedPublicIp
}
