/*
 * Handles a signing flow: requesting and submitting an OTP, fetching the agreement letter, reading
 * customer state and reporting workflow errors, each through its own LiveData. Every method
 * launches in viewModelScope, emits a loading marker, awaits one repository call and emits the
 * outcome. The OTP request and agreement letter streams wrap the marker in SingleUseProvider and
 * pass the result to postResponse. The other three streams get bare LoadingState.Loading and the
 * raw response, so observers must expect different value types on different streams.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import results.postResult as postResponse
import com.mirofen.models.SubmitDocumentOTP
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class LoanAggrementViewModel(private val otpRepository: ApiRepository): ViewModel() {
    /**
     * Receives SingleUseProvider-wrapped Loading and then whatever postResponse writes, unlike
     * _submitOTPResponse, which receives bare values.
     */
    private val _initiateOTPResponse = MutableLiveData<Any>()
    private val _submitOTPResponse = MutableLiveData<Any>()
    private val _getStateResponse = MutableLiveData<Any>()
    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    private val _initiateAggrementLetterResponse = MutableLiveData<Any>()

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse

    val initiateAggrementLetterResponse: LiveData<Any>
        get() = _initiateAggrementLetterResponse

    val initiateOTPResponse: LiveData<Any>
        get() = _initiateOTPResponse

    val submitOTPResponse: LiveData<Any>
        get() = _submitOTPResponse

    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse


    /**
     * Loading is emitted before the request, so observers see it while the request is in flight.
     * The result is handed to postResponse together with the
     * LiveData.
     */
    fun generateOTP(token: String) {
        viewModelScope.launch {
            _initiateOTPResponse.value = SingleUseProvider(LoadingState.Loading)
            val response = otpRepository.requestSigningOtp(token)
            response.postResponse(_initiateOTPResponse)
        }
    }

    /**
     * Follows the same order as generateOTP, but the Loading marker is not wrapped, so observers
     * of getStateResponse check for LoadingState.Loading directly.
     */
    fun getState(requestId : String?){
        viewModelScope.launch {
            _getStateResponse.value  = LoadingState.Loading
            val response = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = response
        }
    }

    /**
     * Emission follows the same order as generateOTP: the wrapped Loading is set before the
     * request, then postResponse runs.
     */
    fun initiateAggrementLetter(token : String){
        viewModelScope.launch {
            _initiateAggrementLetterResponse.value = SingleUseProvider(LoadingState.Loading)
            val response = otpRepository.getLoanAgreement(token)
            response.postResponse(_initiateAggrementLetterResponse)
        }
    }

    /**
     * The token and submitOTPRequest are forwarded as-is, and the reply goes straight into
     * _submitOTPResponse without passing through postResponse.
     */
    fun submitOTP(token: String, submitOTPRequest: SubmitDocumentOTP) {
        viewModelScope.launch {
            _submitOTPResponse.value = LoadingState.Loading
            val response = otpRepository.submitDocumentOtp(token, submitOTPRequest)
            _submitOTPResponse.value = response
        }
    }
    /**
     * Sends message against requestId. The stream emits Loading and then the repository's reply,
     * which observers can use to tell that the report finished.
     */
    fun updateErrorMessage(requestId : String?, message : String){
        viewModelScope.launch {
            _updateErrorMessageResponse.value  = LoadingState.Loading
            val response = otpRepository.reportWorkflowError(requestId,message)
            _updateErrorMessageResponse.value = response
        }
    }

}
