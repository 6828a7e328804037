/*
 * Backs the dashboard with four LiveData streams, one per action. Customer state lookup, location
 * update and workflow error reporting each emit LoadingState.Loading and then the ApiRepository
 * result. createCustomerState emits Loading and nothing more. All work runs in viewModelScope, so
 * pending calls stop when the ViewModel is cleared. Observers must check the Any? values by type.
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

class DashboardViewModel(private val otpRepository: ApiRepository) :
    ViewModel() {

    private val _createCustomerStateResponse = MutableLiveData<Any?>()
    val createCustomerStateResponse: LiveData<Any?> get() = _createCustomerStateResponse

    private val _getStateResponse = MutableLiveData<Any?>()
    val getStateResponse: LiveData<Any?> get() = _getStateResponse

    private val _updateCustomerLocationResponse = MutableLiveData<Any?>()
    val updateCustomerLocationResponse: LiveData<Any?> get() = _updateCustomerLocationResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any?>()
    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse

    // Only marks the state as loading; no request is made here.
    fun createCustomerState(requestId:String?) {
        viewModelScope.launch {
            _createCustomerStateResponse.value = LoadingState.Loading
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            // This uses the same repository call as ConfirmPANViewModel.getState, but the result
            // lands in this ViewModel's own LiveData, so the two screens keep separate state.
            val result = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = result
        }
    }

    fun updateCustomerLocation(requestId: String?,request: UpdateLocationUpdateRequest) {
        viewModelScope.launch {
            _updateCustomerLocationResponse.value = LoadingState.Loading
            // requestId, even when null, and the request body are passed to updateLocation as they
            // are.
            val result = otpRepository.updateLocation(requestId,request)
            _updateCustomerLocationResponse.value = result
        }
    }

    fun updateErrorMessage(requestId: String?,message:String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            // A second report sent before this one finishes overwrites the same LiveData.
            val result = otpRepository.reportWorkflowError(requestId,message)
            _updateErrorMessageResponse.value = result
        }
    }
}
