/*
 * Drives a repayment dashboard through the repository: loan details, pay-in initiation, customer
 * state, workflow creation and workflow error reporting. Each action writes its own private
 * MutableLiveData, exposed read-only, and follows one pattern: launch in viewModelScope, post
 * LoadingState.Loading, then post the repository's result. The five streams share no state, so
 * they can be called in any order.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiRepository
import app.network.LoadingState

class RepaymentDashboardViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Each of these fields holds LoadingState.Loading or an untyped repository result, so
     * observers must check the type.
     */
    private val _getCustomerRepaymentResponse = MutableLiveData<Any?>()
    private val _getPayInResponse = MutableLiveData<Any?>()
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any?>()
    private val _getStateResponse = MutableLiveData<Any?>()
    private val _updateErrorMessageResponse = MutableLiveData<Any?>()

    val getCustomerRepaymentResponse: LiveData<Any?> get() = _getCustomerRepaymentResponse
    val getPayInResponse: LiveData<Any?> get() = _getPayInResponse
    val getStateResponse: LiveData<Any?> get() = _getStateResponse
    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse
    val updateCustomerWorkFlowResponse: LiveData<Any?> get() = _updateCustomerWorkFlowResponse

    /**
     * Repeated calls launch separate coroutines that write the same LiveData, so observers see
     * whichever write comes last.
     */
    fun getLoanRepaymentDetails(requestId: String?) {
        viewModelScope.launch {
            _getCustomerRepaymentResponse.value = LoadingState.Loading
            _getCustomerRepaymentResponse.value = repository.getLoanDetails(requestId)
        }
    }

    fun getPayInResponse(requestId: String?) {
        viewModelScope.launch {
            _getPayInResponse.value = LoadingState.Loading
            _getPayInResponse.value = repository.initiatePayin(requestId)
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value = repository.getCustomerState(requestId)
        }
    }

    fun updateCustomerWorkFlow(requestId: String?) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            _updateCustomerWorkFlowResponse.value = repository.createCustomerWorkflow(requestId)
        }
    }

    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            // Loading is set before the repository call so observers can show progress. Setting
            // value directly works because viewModelScope runs on the main thread.
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value =
                repository.reportWorkflowError(requestId, message)
        }
    }
}
