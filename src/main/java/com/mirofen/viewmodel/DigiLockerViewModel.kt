/*
 * Drives DigiLocker steps for a request: refreshing a captcha, reading the customer state,
 * starting Aadhaar KYC and reporting a workflow error. Each public method launches a coroutine in
 * viewModelScope, sets its own LiveData to LoadingState.Loading, awaits one ApiRepository call and
 * then emits what that call returns. The four streams are independent, so a screen observes only
 * the ones it triggers. They are typed Any, so observers must check the type of each value
 * themselves.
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
import results.postResult
import kotlinx.coroutines.launch

class DigiLockerViewModel(
    private val otpRepository: ApiRepository
) : ViewModel() {

    /**
     * This stream first receives Loading wrapped in SingleUseProvider and then whatever postResult
     * delivers. The other three streams hold raw values instead.
     */
    private val _initiateAadhaarResponse = MutableLiveData<Any>()
    val initiateAadhaarResponse: LiveData<Any> get() = _initiateAadhaarResponse

    private val _getStateResponse = MutableLiveData<Any>()
    val getStateResponse: LiveData<Any> get() = _getStateResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    val updateErrorMessageResponse: LiveData<Any> get() = _updateErrorMessageResponse

    private val _updateRefreshCaptchaResponse = MutableLiveData<Any>()
    val updateRefreshCaptchaResponse: LiveData<Any> get() = _updateRefreshCaptchaResponse


    fun getRefereshcaptcha(request_id: String?) {
        viewModelScope.launch {
            // Loading is set before the suspending call so observers see it at once. Because
            // viewModelScope runs on the main thread, value can be assigned directly rather than
            // posted.
            _updateRefreshCaptchaResponse.value = LoadingState.Loading

            val result = otpRepository.refreshCaptcha(request_id)

            _updateRefreshCaptchaResponse.value = result
        }
    }

    fun getState(request_id: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading

            val result = otpRepository.getCustomerState(request_id)

            _getStateResponse.value = result
        }
    }

    /**
     * Unlike the other calls, this emits Loading wrapped in SingleUseProvider.
     */
    fun initiateAadhar(token: String, fetchAadharRequest: FetchAadharRequest) {
        viewModelScope.launch {
            _initiateAadhaarResponse.value = SingleUseProvider(LoadingState.Loading)
            // If the ViewModel is cleared while this call is suspended, viewModelScope is
            // cancelled and no result reaches the stream.
            val result = otpRepository.initKyc(token, fetchAadharRequest)

            // Then update with the final result
            result.postResult(_initiateAadhaarResponse)
        }
    }

    fun updateErrorMessage(request_id: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading

            // A null request_id is not checked here; it is handed to the repository as is,
            // together with the message.
            val result = otpRepository.reportWorkflowError(request_id, message)

            _updateErrorMessageResponse.value = result
        }
    }
}
