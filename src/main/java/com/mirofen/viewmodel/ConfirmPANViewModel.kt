/*
 * Exposes three ApiRepository calls (PAN confirmation, customer state lookup and workflow error
 * reporting) to the UI, each through its own LiveData. Each call first emits LoadingState.Loading
 * and then whatever the repository returns. Work runs in viewModelScope, so it is cancelled when
 * the ViewModel is cleared.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.ConfirmPanRequest
import kotlinx.coroutines.launch

class ConfirmPANViewModel(private val otpRepository: ApiRepository) :
    ViewModel() {

    /**
     * Typed Any? so one stream can hold both LoadingState.Loading and the repository result;
     * observers must tell them apart by type.
     */
    private val _confirmPANResponse = MutableLiveData<Any?>()
    val confirmPANResponse: LiveData<Any?> get() = _confirmPANResponse

    private val _getStateResponse = MutableLiveData<Any?>()
    val getStateResponse: LiveData<Any?> get() = _getStateResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any?>()
    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse


    fun confirmPAN(token:String, confirmPanRequest: ConfirmPanRequest) {
        viewModelScope.launch {
            // Set before the suspending call, on the main thread that viewModelScope uses, so
            // observers show loading at once.
            _confirmPANResponse.value = LoadingState.Loading
            val result = otpRepository.confirmPan(token, confirmPanRequest)
            // If confirmPAN is called again before this finishes, whichever call completes last
            // leaves its result here.
            _confirmPANResponse.value = result
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val result = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = result
        }
    }

    fun updateErrorMessage(requestId: String?,message:String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = result
        }
    }


}
