package com.mirofen.utils

import android.content.Context
import com.mirofen.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Public-IP lookup: the services at the app's ip_lookup_base_url setting, tried in turn.
 */
object IpUtils {

    /** A fresh builder for services that answer plain text ("checkip"). */
    val scalarRetrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())

    /** A fresh builder for services that answer JSON ("ipify"). */
    val gsonRetrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())

    /** The JSON service first, then the plain-text one, both at the configured lookup host. */
    fun services(context: Context): List<IpService> {
        val baseUrl = context.getString(R.string.ip_lookup_base_url)
        // Order matters: getPublicIp tries ipify first and falls back to checkip only when that
        // gives no address.
        return listOf(IpService(baseUrl, "ipify"), IpService(baseUrl, "checkip"))
    }

    /**
     * The first non-blank address a service gives; a service that fails is skipped. Null when
     * none answers.
     */
    suspend fun getPublicIp(context: Context): String? {
        val iterator = services(context).iterator()
        while (iterator.hasNext()) {
            val ip = try {
                fetchIp(iterator.next())
            } catch (e: Exception) {
                null
            }
            // A blank answer counts as a failure too, so the next service is tried.
            if (!ip.isNullOrBlank()) return ip
        }
        return null
    }
}
