/*
 * Fetches an IP address string from one named service. "checkip" uses the scalar Retrofit builder
 * and the others use the Gson builder; names other than "ipify" and "checkip" return null.
 */
package com.mirofen.utils

suspend fun fetchFromService(service: IpService): String? {
    val retrofit = if (service.name == "checkip") {
        IpUtils.scalarRetrofitBuilder.baseUrl(service.baseUrl).build()
    } else {
        IpUtils.gsonRetrofitBuilder.baseUrl(service.baseUrl).build()
    }

    return when (service.name) {
        "ipify" -> (retrofit.create(IpJsonService::class.java).fetchIpJson() as? Map<*, *>)?.get("ip") as String?
        "checkip" -> retrofit.create(PublicIpService::class.java).fetchPublicIp().trim()
        else -> null
    }
}
