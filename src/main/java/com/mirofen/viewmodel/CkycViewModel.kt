/*
 * Backs an OTP screen flow with LiveData streams. Each request method launches a coroutine in
 * viewModelScope, publishes a loading marker to its own stream, awaits one repository call and
 * then publishes the response. The four request streams are independent and typed Any?, so
 * observers must tell loading markers from responses by their runtime type. openUrl is separate
 * state that callers set and clear directly, with no network call.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import results.postResult
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.OtpVerifyRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class CkycViewModel(private val repository: ApiRepository): ViewModel() {
    private val _initiateOTPResponse = MutableLiveData<Any?>()
    val initiateOTPResponse: LiveData<Any?> get() = _initiateOTPResponse


    /**
     * The result is written through postResult rather than assigned directly, unlike
     * the other calls in this class.
     */
    fun generateOTP(token: String){
        viewModelScope.launch {
            // The loading marker is wrapped in SingleUseProvider here, so observers of this stream
            // see the wrapper rather than a bare LoadingState.
            _initiateOTPResponse.value = SingleUseProvider(LoadingState.Loading)
            val response = repository.requestCkycOtp(token)
            response.postResult(_initiateOTPResponse)
        }
    }

    private val _getStateResponse = MutableLiveData<Any?>()
    val getStateResponse: LiveData<Any?>
        get() = _getStateResponse

    /**
     * Holds null whenever no URL is pending, so observers must handle null.
     */
    private val _openUrl = MutableLiveData<String?>()
    val openUrl: LiveData<String?>
        get() = _openUrl

    fun getState(requestId: String?) {
        viewModelScope.launch {
            // Unlike generateOTP, the bare LoadingState is published, not a wrapper.
            _getStateResponse.value = LoadingState.Loading
            val response = repository.getCustomerState(requestId)
            // This replaces Loading. If the ViewModel is cleared before the call returns,
            // viewModelScope cancels the coroutine and Loading stays as the last value.
            _getStateResponse.value = response
        }
    }

    private val _submitOTPResponse = MutableLiveData<Any?>()
    val submitOTPResponse: LiveData<Any?>
        get() = _submitOTPResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any?>()
    val updateErrorMessageResponse: LiveData<Any?>
        get() = _updateErrorMessageResponse

    /**
     * Writing null lets an observer tell "nothing to open" apart from a URL it has already seen.
     */
    fun resetUrl() { _openUrl.value = null }

    fun setOpenUrl(url: String) { _openUrl.value = url }

    fun submitOTP(token: String, submitOTPRequest: OtpVerifyRequest) {
        viewModelScope.launch {
            _submitOTPResponse.value = LoadingState.Loading
            val response = repository.submitCkycOtp(token, submitOTPRequest)
            _submitOTPResponse.value = response
        }
    }

    fun updateErrorMessage(requestId: String?,message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            // A null requestId is passed to the repository unchanged.
            val response = repository.reportWorkflowError(requestId,message)
            _updateErrorMessageResponse.value = response
        }
    }
}
