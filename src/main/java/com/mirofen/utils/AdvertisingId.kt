package com.mirofen.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device's advertising id, or null when the service cannot be reached. Blocks: call it off the main thread. */
fun fetchAdvertisingId(context: Context): String? =
    runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
