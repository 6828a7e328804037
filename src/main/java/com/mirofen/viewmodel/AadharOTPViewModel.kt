/*
 * Runs the Aadhaar OTP step with the same request-then-publish pattern. Each method launches a
 * coroutine in viewModelScope, posts a loading marker to its own MutableLiveData, awaits
 * ApiRepository, and then posts the outcome. Coroutines still running are cancelled when the
 * ViewModel is cleared, so a loading state may never be followed by a result.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.ConfirmAadharOTPRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch
import results.postResult

class AadharOTPViewModel(
    private val otpRepository: ApiRepository
) : ViewModel() {
    /**
     * Carries the authenticateOkyc outcome written by postResult, preceded by a
     * SingleUseProvider-wrapped loading marker.
     */
    private val _initiateAadhaarOTPResponse = MutableLiveData<Any>()
    val initiateAadhaarOTPResponse: LiveData<Any> get() = _initiateAadhaarOTPResponse

    private val _getStateResponse = MutableLiveData<Any>()
    val getStateResponse: LiveData<Any> get() = _getStateResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    val updateErrorMessageResponse: LiveData<Any> get() = _updateErrorMessageResponse

    /**
     * Observers see LoadingState.Loading first and then the raw getCustomerState result, both in
     * the same Any-typed stream.
     */
    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val apiResult = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = apiResult
        }
    }


    fun initiateAadhar(token: String, confirmAadharOTPRequest: ConfirmAadharOTPRequest) {
        viewModelScope.launch {
            _initiateAadhaarOTPResponse.value = SingleUseProvider(LoadingState.Loading)
            val apiResult = otpRepository.authenticateOkyc(token, confirmAadharOTPRequest)
            apiResult.postResult(_initiateAadhaarOTPResponse)
        }
    }

    /**
     * Passes requestId through unchanged, even when it is null, together with the message to
     * report.
     */
    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val apiResult = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = apiResult
        }
    }

}
