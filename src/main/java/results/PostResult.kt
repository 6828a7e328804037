package results

import androidx.lifecycle.MutableLiveData
import app.network.ApiResult
import com.mirofen.utils.SingleUseProvider

/**
 * Posts this result to [liveData] wrapped for one-time handling, replacing the loading marker the
 * view model set there before; the view models' streams hold Any, so the wrapper is cast to their
 * element type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<*>.postResult(liveData: MutableLiveData<T>) {
    // This uses setValue, not postValue, so it must be called on the main thread.
    liveData.value = SingleUseProvider(this) as T
}
