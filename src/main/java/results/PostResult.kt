package results

import androidx.lifecycle.MutableLiveData
import app.network.ApiResult
import com.mirofen.utils.SingleUseProvider

/**
 * Posts this result to [liveData] wrapped for one-time handling, replacing the loading marker the
 * view model set there before.
 */
fun ApiResult<*>.postResult(liveData: MutableLiveData<in SingleUseProvider>) {
    liveData.value = SingleUseProvider(this)
}
