/*
 * Runs the PAN verification screen's three repository calls (customer state, workflow error
 * reporting and the PAN update), each in a viewModelScope coroutine that first marks its LiveData
 * as loading and then writes the reply. Unlike the OTP model, the loading marker is wrapped in
 * SingleUseProvider, and the reply goes through results.postResult, imported here as assignTo,
 * which receives the target MutableLiveData.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import results.postResult as assignTo
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.UpdatePANRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class PanVerificationViewModel (private val otpRepository: ApiRepository) : ViewModel() {
    private val _updatePANResponse = MutableLiveData<Any?>()


    private val _getStateResponse = MutableLiveData<Any?>()


    fun getState(
        requestId: String?
    ) {
        viewModelScope.launch {
            // The loading state is stored inside a SingleUseProvider, so observers of this
            // LiveData see that wrapper rather than a bare LoadingState.
            _getStateResponse.value = SingleUseProvider(LoadingState.Loading)
            val response = otpRepository.getCustomerState(requestId)

            response.assignTo(_getStateResponse)


        }
    }



    val getStateResponse: LiveData<Any?>
        get() = _getStateResponse


    private val _updateErrorMessageResponse =
        MutableLiveData<Any?>()
    val updateErrorMessageResponse: LiveData<Any?>
        get() = _updateErrorMessageResponse

    fun updateErrorMessage(
        requestId: String?,
        message: String
    ) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = SingleUseProvider(LoadingState.Loading)
            val response = otpRepository.reportWorkflowError(requestId, message)


            response.assignTo(_updateErrorMessageResponse)

        }
    }

    val updatePANResponse: LiveData<Any?>
        get() = _updatePANResponse

    fun updatePAN(
        token: String,
        updatePANRequest: UpdatePANRequest
    ) {
        viewModelScope.launch {
            _updatePANResponse.value = SingleUseProvider(LoadingState.Loading)
            // The PAN update needs the caller's token as well as the request, and
            // updatePANResponse changes only after fetchPan returns.
            val response = otpRepository.fetchPan(token, updatePANRequest)

            response.assignTo(_updatePANResponse)

        }
    }
}
