/*
 * Runs the OTP screen's network calls, each in a viewModelScope coroutine that sets its own
 * LiveData to LoadingState.Loading, waits for one ApiRepository call and then stores that call's
 * return value in the same LiveData. The five MutableLiveData fields are private and are exposed
 * only through read-only LiveData getters, so the screen can watch the results but never write
 * them. The values are typed Any?, so an observer must check whether it got the loading marker or
 * a repository result.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.SubmitOTPRequest
import kotlinx.coroutines.launch

class OTPViewModel(private val otpRepository: ApiRepository) : ViewModel() {
    private val _otpResponse =
        MutableLiveData<Any?>()


    private val _getStateResponse =
        MutableLiveData<Any?>()




    private val _resendOtpResponse =
        MutableLiveData<Any?>()



    private val _updateErrorMessageResponse =
        MutableLiveData<Any?>()


    private val _updateCustomerWorkFlowResponse =
        MutableLiveData<Any?>()


    val getStateResponse: LiveData<Any?>
        get() = _getStateResponse


    val otpResponse: LiveData<Any?>
        get() = _otpResponse

    val resendOtpResponse: LiveData<Any?>
        get() = _resendOtpResponse

    /**
     * Asks for a new code through sendOtp but reports on resendOtpResponse, so a resend leaves the
     * submit result in otpResponse as it was.
     */
    fun resendOTP(mobileNumberRequest: MobileNumberRequest) {
        viewModelScope.launch {
            _resendOtpResponse.value = LoadingState.Loading
            val response = otpRepository.sendOtp(mobileNumberRequest)
            _resendOtpResponse.value = response
        }
    }

    /**
     * Posts the entered code through submitOtp, and the outcome lands in otpResponse.
     */
    fun sendOTP(submitOTPRequest: SubmitOTPRequest) {
        viewModelScope.launch {
            _otpResponse.value = LoadingState.Loading
            val response = otpRepository.submitOtp(submitOTPRequest)
            _otpResponse.value = response
        }
    }


    fun getState(
        requestId: String?
    ) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            // If getState is called again before the first call returns, both coroutines write
            // this field and the one that finishes last decides the value.
            val response = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = response

        }
    }

    val updateCustomerWorkFlowResponse: LiveData<Any?>
        get() = _updateCustomerWorkFlowResponse

    val updateErrorMessageResponse: LiveData<Any?>
        get() = _updateErrorMessageResponse

    fun updateCustomerWorkFlow(
        requestId: String?
    ) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            val response = otpRepository.createCustomerWorkflow(requestId)
            _updateCustomerWorkFlowResponse.value = response

        }
    }

    fun updateErrorMessage(
        requestId: String?,
        message: String
    ) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val response = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = response

        }
    }
}
