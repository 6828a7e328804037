/*
 * Exposes five repayment-flow server operations as separate LiveData streams. Each public method
 * starts a coroutine in viewModelScope, publishes LoadingState.Loading, awaits the matching
 * ApiRepository call and then publishes whatever that call returned. The streams are typed Any, so
 * observers must tell the loading marker apart from a response. The operations share no state and
 * nothing orders them, so each may be called at any time and repeatedly.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class RepaymentSummaryViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Only this class writes these holders, and the read-only LiveData fields expose them to
     * observers.
     */
    private val _getCustomerRepaymentResponse = MutableLiveData<Any>()
    private val _getPayInResponse = MutableLiveData<Any>()
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any>()
    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    private val _getStateResponse = MutableLiveData<Any>()

    val getCustomerRepaymentResponse: LiveData<Any> = _getCustomerRepaymentResponse
    val getPayInResponse: LiveData<Any> = _getPayInResponse
    val getStateResponse: LiveData<Any> = _getStateResponse

    fun getLoanRepaymentDetails(requestId: String?) {
        // Each call starts a new coroutine without cancelling earlier ones, so overlapping calls
        // on one stream each write Loading and then their own result. If the ViewModel is cleared
        // first, viewModelScope cancels the job and no result is set.
        viewModelScope.launch {
            _getCustomerRepaymentResponse.value = LoadingState.Loading
            val response = repository.getLoanDetails(requestId)
            _getCustomerRepaymentResponse.value = response
        }
    }

    fun getPayInResponse(requestId: String?) {
        viewModelScope.launch {
            _getPayInResponse.value = LoadingState.Loading
            val response = repository.initiatePayin(requestId)
            _getPayInResponse.value = response
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val response = repository.getCustomerState(requestId)
            _getStateResponse.value = response
        }
    }

    val updateCustomerWorkFlowResponse: LiveData<Any> = _updateCustomerWorkFlowResponse
    val updateErrorMessageResponse: LiveData<Any> = _updateErrorMessageResponse

    fun updateCustomerWorkFlow(requestId: String?) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            val response = repository.createCustomerWorkflow(requestId)
            _updateCustomerWorkFlowResponse.value = response
        }
    }

    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            // The message goes to the repository unchanged along with requestId, which may be null
            // here as in every method of this class.
            val response = repository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = response
        }
    }
}
