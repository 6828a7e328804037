/*
 * Runs three repository calls for a customer request: fetching its state, creating its workflow,
 * and reporting a workflow error. Each outcome is exposed as a separate LiveData. Every method
 * follows the same steps: launch in viewModelScope, set LoadingState.Loading, await the call, then
 * replace Loading with the raw result. Observers of a stream therefore see Loading first and then
 * the result, unless the ViewModel is cleared in between.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class PaymentSuccessViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _getStateResponse = MutableLiveData<Any>()
    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any>()

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse

    val updateCustomerWorkFlowResponse: LiveData<Any>
        get() = _updateCustomerWorkFlowResponse


    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse

    fun getState(requestId: String?) {
        viewModelScope.launch {
            // Assigning value directly is allowed here because viewModelScope runs its coroutines
            // on the main thread.
            _getStateResponse.value = LoadingState.Loading
            val result = repository.getCustomerState(requestId)
            _getStateResponse.value = result
        }
    }

    /**
     * Calls createCustomerWorkflow for requestId and publishes the outcome on
     * updateCustomerWorkFlowResponse.
     */
    fun updateCustomerWorkFlow(requestId: String?) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            val result = repository.createCustomerWorkflow(requestId)
            _updateCustomerWorkFlowResponse.value = result
        }
    }

    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = repository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = result
        }
    }

}
