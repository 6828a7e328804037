/*
 * Fetches a customer's state and repayment details, creates a customer workflow and reports
 * workflow errors, each in a coroutine in viewModelScope. Every method sets its own LiveData to
 * LoadingState.Loading before calling ApiRepository, then replaces it with the returned value. So
 * each stream alternates between Loading and a result. The four streams are independent, nothing
 * orders the calls, and repeating a call restarts its stream at Loading.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class MarkForClosureViewModel(private val repository: ApiRepository) : ViewModel() {
    private val _getStateResponse = MutableLiveData<Any>()
    /**
     * Receives the result of createCustomerWorkflow. It is typed Any because it also holds the
     * Loading marker.
     */
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any>()
    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    private val _getCustomerRepaymentResponse = MutableLiveData<Any>()

    val getCustomerRepaymentResponse: LiveData<Any> = _getCustomerRepaymentResponse

    val getStateResponse: LiveData<Any> = _getStateResponse

    fun getLoanRepaymentDetails(requestId: String?) {
        viewModelScope.launch {
            // A null requestId is passed to the repository unchanged, since this method does no
            // checking of its own.
            _getCustomerRepaymentResponse.value = LoadingState.Loading
            val result = repository.getLoanDetails(requestId)

            _getCustomerRepaymentResponse.value = result
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val result = repository.getCustomerState(requestId)

            _getStateResponse.value = result
        }
    }

    val updateCustomerWorkFlowResponse: LiveData<Any> = _updateCustomerWorkFlowResponse
    fun updateCustomerWorkFlow(requestId: String?) {
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value = LoadingState.Loading
            val result = repository.createCustomerWorkflow(requestId)
            _updateCustomerWorkFlowResponse.value = result
        }
    }

    val updateErrorMessageResponse: LiveData<Any> = _updateErrorMessageResponse
    fun updateErrorMessage(
        requestId: String?,
        message: String
    ) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = repository.reportWorkflowError(requestId,message)

            _updateErrorMessageResponse.value = result
        }
    }

}
