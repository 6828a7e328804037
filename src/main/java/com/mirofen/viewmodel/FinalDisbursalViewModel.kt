/*
 * Exposes four independent repository calls as separate LiveData streams, each driven by one
 * public method. Every method launches a coroutine in viewModelScope, sets its stream to
 * LoadingState.Loading, awaits the repository call and then sets the stream to whatever the
 * repository returned. The streams share no state, and the methods need no call order.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class FinalDisbursalViewModel(private val repository: ApiRepository): ViewModel() {
    /**
     * Typed Any because each stream holds either LoadingState.Loading or the repository's raw
     * result, so observers must check the runtime type.
     */
    private val _getCustomerRepaymentResponse = MutableLiveData<Any>()
    private val _getStateResponse = MutableLiveData<Any>()
    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any>()

    val getCustomerRepaymentResponse: LiveData<Any>
        get() = _getCustomerRepaymentResponse

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse

    val updateCustomerWorkFlowResponse: LiveData<Any>
        get() = _updateCustomerWorkFlowResponse

    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse

    /**
     * requestId is passed through unchanged, null included. The coroutine belongs to
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun getLoanRepaymentDetails(requestId: String?) {
        viewModelScope.launch {
            // Set with value rather than postValue because viewModelScope runs on the main
            // dispatcher, so observers see Loading before the request starts.
            _getCustomerRepaymentResponse.value = LoadingState.Loading
            val response = repository.getLoanDetails(requestId)
            _getCustomerRepaymentResponse.value = response
        }
    }

    fun getState(requestId : String?){
        viewModelScope.launch {
            _getStateResponse.value  = LoadingState.Loading
            val response = repository.getCustomerState(requestId)
            _getStateResponse.value = response
        }
    }

    /**
     * Each call launches its own coroutine, so two quick calls can both be in flight and the
     * stream ends with whichever response arrives last.
     */
    fun updateCustomerWorkFlow(requestId : String?){
        viewModelScope.launch {
            _updateCustomerWorkFlowResponse.value  = LoadingState.Loading
            val response = repository.createCustomerWorkflow(requestId)
            _updateCustomerWorkFlowResponse.value = response
        }
    }
    fun updateErrorMessage(requestId : String?, message : String){
        viewModelScope.launch {
            _updateErrorMessageResponse.value  = LoadingState.Loading
            val response = repository.reportWorkflowError(requestId,message)
            _updateErrorMessageResponse.value = response
        }
    }

}
