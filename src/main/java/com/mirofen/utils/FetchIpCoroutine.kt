package com.mirofen.utils

/**
 * Delegates unchanged to IpUtils.fetchFromService.
 */
suspend fun fetchIp(service: IpService): String? {
    return IpUtils.fetchFromService(service)
}
