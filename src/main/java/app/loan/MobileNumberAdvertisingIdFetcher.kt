package app.loan

import com.mirofen.ui.MobileNumberActivity
import com.mirofen.utils.fetchAdvertisingId
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * fetch must run from a coroutine; withContext returns to the caller's dispatcher after the IO
 * lookup.
 */
class MobileNumberAdvertisingIdFetcher(private val activity: MobileNumberActivity) {
	suspend fun fetch() {
		// The id is looked up off the main thread, then stored under "google_advertising_id"
		activity.googleAdvertisingId = withContext(Dispatchers.IO) { fetchAdvertisingId(activity) }
		// The stored value is whatever the lookup returned, read back from the activity after
		// assignment.
		c_2(activity, 8).saveString("google_advertising_id", activity.googleAdvertisingId)
	}
}
