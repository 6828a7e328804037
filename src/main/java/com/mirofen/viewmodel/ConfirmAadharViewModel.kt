/*
 * Drives an Aadhaar confirmation step through three LiveData streams, each fed by a coroutine in
 * viewModelScope. Each coroutine publishes a loading marker, awaits one repository call on the
 * injected ApiRepository and then publishes what it returns. The streams are independent, so calls
 * may overlap, and each stream only reflects its own latest request.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import results.postResult
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.ConfirmAadhaarwithOTPRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class ConfirmAadharViewModel(private val otpRepository: ApiRepository): ViewModel() {
    private val _initiateAadhaarViewResponse = MutableLiveData<Any?>()
    val initiateAadhaarViewResponse: LiveData<Any?>
        get() = _initiateAadhaarViewResponse

    private val _getStateResponse = MutableLiveData<Any?>()
    val getStateResponse: LiveData<Any?>
        get() = _getStateResponse

    fun getState(requestId: String?) {
        viewModelScope.launch {
            // Setting value is allowed here because viewModelScope runs on the main dispatcher.
            _getStateResponse.value = LoadingState.Loading
            val response = otpRepository.getCustomerState(requestId)
            // Typed Any?, so observers must check whether they hold LoadingState.Loading or a
            // response.
            _getStateResponse.value = response
        }
    }

    private val _updateErrorMessageResponse = MutableLiveData<Any?>()
    val updateErrorMessageResponse: LiveData<Any?>
        get() = _updateErrorMessageResponse

    /**
     * Unlike getState, the Loading value here is wrapped in SingleUseProvider, and the result goes
     * through postResult.
     */
    fun initiateAadharView(token: String, confirmAadharOTPRequest: ConfirmAadhaarwithOTPRequest) {
        viewModelScope.launch {
            // Observers of this stream receive SingleUseProvider instances for loading, not
            // LoadingState itself.
            _initiateAadhaarViewResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.confirmAadhaar(token, confirmAadharOTPRequest)
            result.postResult(_initiateAadhaarViewResponse)
        }
    }

    fun updateErrorMessage(requestId: String?,message: String) {
        viewModelScope.launch {
            // Concurrent calls share this stream, so an earlier response can arrive after a later
            // Loading.
            _updateErrorMessageResponse.value = LoadingState.Loading
            val response = otpRepository.reportWorkflowError(requestId,message)
            _updateErrorMessageResponse.value = response
        }
    }
}
