/*
 * Wraps three repository calls, for state, workflow and error reporting. Each method launches a
 * coroutine in viewModelScope and emits LoadingState.Loading on its own LiveData, then the
 * repository's result, so observers see a loading step before every response. No stream depends on
 * another, and none is reset between calls, so a new observer at once receives the last value
 * posted.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class TechnicalIssueViewModel(private val repository: ApiRepository): ViewModel() {
    private val _getStateResponse = MutableLiveData<Any>()//Get State
    private val _updateErrorMessageResponse = MutableLiveData<Any>()//Customer Error
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any>()//Customer Workflow Update

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value = repository.getCustomerState(requestId)
        }
    }

    val updateCustomerWorkFlowResponse: LiveData<Any>
        get() = _updateCustomerWorkFlowResponse

    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse

    fun updateCustomerWorkFlow(requestId: String?) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            _updateCustomerWorkFlowResponse.value =
                repository.createCustomerWorkflow(requestId)
        }
    }

    /*
   * Function to access updateErrorMessage API
   * Params - #request_id #message
   * */
    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value = repository.reportWorkflowError(requestId, message)
        }
    }
}
