package com.mirofen.utils

/**
 * Delegates unchanged to fetchFromService.
 */
suspend fun fetchIp(service: IpService): String? {
    return fetchFromService(service)
}
