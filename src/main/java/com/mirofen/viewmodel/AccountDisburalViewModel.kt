/*
 * Exposes three independent request streams backed by one ApiRepository: disbursal details by
 * token, customer state by request id, and a workflow error report. Each call launches a coroutine
 * in viewModelScope, publishes LoadingState.Loading, then overwrites it with the repository's
 * return value, so observers of each LiveData<Any> must check the value's type.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class AccountDisburalViewModel(
    private val repository: ApiRepository
) : ViewModel() {

    private val _loanDisbursalResponse = MutableLiveData<Any>()
    val loanDisbursalResponse: LiveData<Any> get() = _loanDisbursalResponse

    /**
     * Assigning value directly works because viewModelScope runs on the main dispatcher; the
     * coroutine is cancelled if the ViewModel is cleared mid-request.
     */
    fun getAccountDetails(token: String){
        viewModelScope.launch {
            _loanDisbursalResponse.value = LoadingState.Loading
            _loanDisbursalResponse.value = repository.getDisbursalDetails(token)
        }
    }

    private val _getStateResponse = MutableLiveData<Any>()
    val getStateResponse: LiveData<Any> get() = _getStateResponse

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value = repository.getCustomerState(requestId)
        }
    }

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    val updateErrorMessageResponse: LiveData<Any> get() = _updateErrorMessageResponse

    fun updateErrorMessage(requestId: String?,message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value = repository.reportWorkflowError(requestId,message)
        }
    }

}
