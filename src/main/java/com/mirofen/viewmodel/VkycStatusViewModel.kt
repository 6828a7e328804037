/*
 * Provides customer-state lookup and workflow-error reporting for the UI, each through its own
 * LiveData. Each call launches a coroutine in viewModelScope that publishes LoadingState.Loading,
 * then the repository's result. If one method's calls overlap, whichever finishes last sets the
 * final value.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class VkycStatusViewModel(private val repository: ApiRepository): ViewModel() {

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse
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
            // requestId may be null and is passed to the repository unchanged.
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value =  repository.reportWorkflowError(requestId,message)
        }
    }
}
