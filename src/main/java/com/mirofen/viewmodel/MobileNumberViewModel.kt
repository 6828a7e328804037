package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.MobileNumberRequest
import kotlinx.coroutines.launch

/**
 * Both streams are typed Any? and carry either LoadingState.Loading or whatever sendOtp returns,
 * so observers must check the type.
 */
class MobileNumberViewModel(private val otpRepository: ApiRepository) : ViewModel() {
    private val _otpResponse =
        MutableLiveData<Any?>()
    private val _openUrl = MutableLiveData<String?>()

    val openUrl: LiveData<String?>
        get() = _openUrl

    val otpResponse: LiveData<Any?>
        get() = _otpResponse

    /**
     * LiveData replays its last value to new observers, so clearing it stops a re-subscribed
     * observer from opening the same URL again.
     */
    fun resetUrl(){
        _openUrl.value = null
    }

    fun sendOTP(mobileNumberRequest: MobileNumberRequest) {
        viewModelScope.launch {
            // Loading is set before the suspend call, so observers always see it before the
            // response replaces it.
            _otpResponse.value = LoadingState.Loading
            val response = otpRepository.sendOtp(mobileNumberRequest)
            _otpResponse.value = response
        }
    }

    fun setOpenUrl(
        url: String
    ) {
        _openUrl.value = url
    }

    /**
     * The tracking call to the loan origination (LOS) server with the advertising id and the
     * 0-format number. No LOS endpoint is in LoanApi or on the loan server, so nothing is sent.
     */
    fun fireToLosServer(trackingId: String?, mobile: String) {
    }
}
