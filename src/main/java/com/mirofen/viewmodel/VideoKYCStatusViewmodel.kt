/*
 * Runs three video KYC requests for the UI: fetching customer state, reporting a workflow error
 * and confirming the redirect. Each launches a coroutine in viewModelScope that publishes
 * LoadingState.Loading and then the repository's result on its own LiveData. Clearing the
 * ViewModel cancels these coroutines.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class VideoKYCStatusViewmodel(private val repository: ApiRepository): ViewModel() {

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse
    /**
     * Only this ViewModel writes here; the type is Any so one stream can carry both the loading
     * marker and the result.
     */
    private val _getStateResponse = MutableLiveData<Any>()

    fun getState(requestId: String?)
    {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value =  repository.getCustomerState(requestId)
        }
    }

    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse
    private val _updateErrorMessageResponse = MutableLiveData<Any>()

    fun updateErrorMessage(requestId: String?,message:String)
    {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value =  repository.reportWorkflowError(requestId,message)
        }
    }

    val updateVkycStatusResponse: LiveData<Any>
        get() = _updateVkycStatusResponse
    private val _updateVkycStatusResponse = MutableLiveData<Any>()


    fun updateVideoKYCStatus(requestId: String?)
    {
        viewModelScope.launch {
            _updateVkycStatusResponse.value = LoadingState.Loading
            // The second argument is always true; only requestId changes between calls.
            _updateVkycStatusResponse.value =  repository.confirmVkycRedirect(requestId,true)
        }

    }
}
