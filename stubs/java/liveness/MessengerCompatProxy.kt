// Stands in for Play services IMessengerCompat proxy (not served); no app job reaches it.
package liveness

import android.os.IBinder

/** A proxy over the compat messenger binder. */
class MessengerCompatProxy(val binder: IBinder)
