/*
 * Exposes five independent request channels to the UI, each a private MutableLiveData behind a
 * read-only LiveData. Every public method launches a coroutine in viewModelScope. That coroutine
 * first publishes LoadingState.Loading to its own channel, then awaits one suspending call on the
 * injected ApiRepository and publishes whatever it returns. The channels share no state, so
 * observers see Loading followed by the result only on the channel they watch.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.UpdateLocationUpdateRequest
import kotlinx.coroutines.launch

class WelcomeViewModel(private val otpRepository: ApiRepository) : ViewModel() {

    /**
     * Typed Any? because the same stream carries both LoadingState.Loading and the repository's
     * result, so observers must check the type of each emitted value.
     */
    private val _createCustomerStateResponse = MutableLiveData<Any?>()
    private val _getStateResponse = MutableLiveData<Any?>()
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any?>()
    private val _updateCustomerLocationResponse = MutableLiveData<Any?>()
    private val _updateErrorMessageResponse = MutableLiveData<Any?>()

    val createCustomerStateResponse: LiveData<Any?> get() = _createCustomerStateResponse
    val getStateResponse: LiveData<Any?> get() = _getStateResponse
    val updateCustomerLocationResponse: LiveData<Any?> get() = _updateCustomerLocationResponse
    val updateCustomerWorkFlowResponse: LiveData<Any?> get() = _updateCustomerWorkFlowResponse
    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse

    fun createCustomerState(requestId: String?,request: UpdateLocationUpdateRequest) {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main dispatcher.
            // Loading is emitted before the call so the UI can react at once.
            _createCustomerStateResponse.value = LoadingState.Loading
            val result = otpRepository.createCustomerApplication(requestId,request)
            // If the ViewModel is cleared while the call is suspended, the coroutine is cancelled
            // and this line never runs. Two calls launch two coroutines, so whichever finishes
            // last leaves its result.
            _createCustomerStateResponse.value = result
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val result = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = result
        }
    }

    fun updateCustomerLocation(requestId: String?,request: UpdateLocationUpdateRequest) {
        viewModelScope.launch {
            _updateCustomerLocationResponse.value = LoadingState.Loading
            val result = otpRepository.updateLocation(requestId,request)
            _updateCustomerLocationResponse.value = result
        }
    }

    fun updateCustomerWorkFlow(requestId: String?) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            val result = otpRepository.createCustomerWorkflow(requestId)
            _updateCustomerWorkFlowResponse.value = result
        }
    }


    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = result
        }
    }
}
