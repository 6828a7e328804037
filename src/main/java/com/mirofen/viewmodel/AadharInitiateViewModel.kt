/*
 * Exposes four Aadhaar-flow requests to a screen as observable state. Each public method launches
 * a coroutine in viewModelScope, posts a loading marker to its own private MutableLiveData, awaits
 * the matching ApiRepository call, and then publishes the outcome. The four streams share no
 * state. Their values are typed Any, so observers must check what they got.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.FetchAadharRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch
import results.postResult

class AadharInitiateViewModel(
    private val otpRepository: ApiRepository
) : ViewModel() {
    /**
     * Holds a SingleUseProvider-wrapped loading state, then whatever postResult writes for the
     * initKyc outcome.
     */
    private val _initiateAadhaarResponse = MutableLiveData<Any>()
    val initiateAadhaarResponse: LiveData<Any> get() = _initiateAadhaarResponse

    private val _getStateResponse = MutableLiveData<Any>()
    val getStateResponse: LiveData<Any> get() = _getStateResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    val updateErrorMessageResponse: LiveData<Any> get() = _updateErrorMessageResponse

    private val _updateRefreshCaptchaResponse = MutableLiveData<Any>()
    val updateRefreshCaptchaResponse: LiveData<Any> get() = _updateRefreshCaptchaResponse

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so overlapping calls
     * publish their results in the order the requests finish.
     */
    fun getRefereshcaptcha(requestId: String?) {
        viewModelScope.launch {
            // Assigned synchronously on viewModelScope's main dispatcher, so observers see Loading
            // before the request starts.
            _updateRefreshCaptchaResponse.value = LoadingState.Loading
            val apiResult = otpRepository.refreshCaptcha(requestId)
            _updateRefreshCaptchaResponse.value = apiResult
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val apiResult = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = apiResult
        }
    }

    fun initiateAadhar(token: String, fetchAadharRequest: FetchAadharRequest) {
        viewModelScope.launch {
            // Loading is wrapped in SingleUseProvider here, while the other three streams hold a
            // bare LoadingState.Loading.
            _initiateAadhaarResponse.value = SingleUseProvider(LoadingState.Loading)
            val apiResult = otpRepository.initKyc(token, fetchAadharRequest)
            // postResult writes apiResult into the same LiveData that just held
            // the loading state.
            apiResult.postResult(_initiateAadhaarResponse)
        }
    }

    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val apiResult = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = apiResult
        }
    }

}
