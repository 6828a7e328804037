/*
 * Wraps four repository calls: getCustomerState, confirmPan, authenticateOkyc and
 * reportWorkflowError. Each call has its own private MutableLiveData with a read-only public view,
 * so their results never mix. Every method launches in viewModelScope, sets its stream to
 * LoadingState.Loading and then stores the repository's return value. The methods share no other
 * state and need no particular call order.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class LoanStepViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Typed Any because it holds either LoadingState.Loading or whatever getCustomerState returns,
     * so observers must check the type before use.
     */
    private val _getStateResponse: MutableLiveData<Any> = MutableLiveData()
    val getStateResponse: LiveData<Any>
        get() = _getStateResponse

    private val _updateBackFromPanResponse: MutableLiveData<Any> = MutableLiveData()
    val updateBackFromPanResponse: LiveData<Any>
        get() = _updateBackFromPanResponse


    private val _updateBackFromAadhaarResponse: MutableLiveData<Any> = MutableLiveData()
    val updateBackFromAadhaarResponse: LiveData<Any>
        get() = _updateBackFromAadhaarResponse

    private val _updateErrorMessageResponse: MutableLiveData<Any> = MutableLiveData()
    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse





    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value = repository.getCustomerState(requestId)
        }
    }
    fun updateBackFromAadhaar(requestId: String?){
        viewModelScope.launch {
            _updateBackFromAadhaarResponse.value = LoadingState.Loading
            _updateBackFromAadhaarResponse.value = repository.authenticateOkyc(requestId)
        }
    }


    fun updateBackFromPan(requestId: String?){
        viewModelScope.launch {
            _updateBackFromPanResponse.value = LoadingState.Loading
            _updateBackFromPanResponse.value = repository.confirmPan(requestId)
        }
    }
    /**
     * The message is passed to the repository unchanged, alongside a requestId that may be null.
     * Unlike some calls in the other ViewModels, nothing here is forced non-null.
     */
    fun updateErrorMessage(requestId: String?,message: String){
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value = repository.reportWorkflowError(requestId,message)
        }
    }
}
