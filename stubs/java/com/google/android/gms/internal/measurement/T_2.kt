// Stands in for Play services measurement IEventHandlerProxy (not served).
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.os.RemoteException

/** Receives measurement events over IPC. */
interface T_2 {
    @Throws(RemoteException::class)
    fun j(origin: String, name: String, params: Bundle, timestampMillis: Long)
}
