/*
 * Declares a broadcast receiver whose onReceive never reads the context or intent passed to it.
 */
package com.mirofen.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SecureBaseActivitySetupNetworkMonitoring2 : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        throw NullPointerException()
    }
}
