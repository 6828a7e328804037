/*
 * Backs a DigiLocker status screen by reading the customer state, confirming the DigiLocker
 * redirect and reporting workflow errors. Each method launches a coroutine in viewModelScope,
 * publishes LoadingState.Loading on its own LiveData, awaits one ApiRepository call and then
 * publishes the returned value unchanged.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class DigilockerStatusViewmodel(
    private val repository: ApiRepository
) : ViewModel() {

    /**
     * Because it is typed Any, this holds either LoadingState.Loading or the repository result,
     * and observers tell the two apart by type.
     */
    private val _updateDigilockerStatusResponse = MutableLiveData<Any>()
    val updateDigilockerStatusResponse: LiveData<Any> get() = _updateDigilockerStatusResponse

    private val _getStateResponse = MutableLiveData<Any>()
    val getStateResponse: LiveData<Any> get() = _getStateResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    val updateErrorMessageResponse: LiveData<Any> get() = _updateErrorMessageResponse

    fun getState(request_id: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading

            val result = repository.getCustomerState(request_id)

            _getStateResponse.value = result
        }
    }

    fun updateDigilockerStatus(request_id: String?) {
        viewModelScope.launch {
            _updateDigilockerStatusResponse.value = LoadingState.Loading

            // The confirmation flag is fixed to true here, so callers of this method cannot send
            // any other value.
            val result = repository.confirmDigiLockerRedirect(request_id, true)

            _updateDigilockerStatusResponse.value = result
        }
    }

    fun updateErrorMessage(request_id: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading

            val result = repository.reportWorkflowError(request_id, message)

            _updateErrorMessageResponse.value = result
        }
    }
}
