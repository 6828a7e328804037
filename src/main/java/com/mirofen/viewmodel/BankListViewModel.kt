/*
 * Handles bank-account capture (initiatePanny), customer-state lookup and workflow error
 * reporting, all through otpRepository. getState and updateErrorMessage publish
 * LoadingState.Loading and then the raw repository result on their LiveData. initiatePanny wraps
 * its loading value in a SingleUseProvider and passes the response to bindResult with its LiveData
 * as the target. Observers of that stream therefore get a wrapped loading value, not the bare
 * LoadingState the other streams carry.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import results.postResult as bindResult
import com.mirofen.models.ExistingAccount
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class BankListViewModel(
    private val otpRepository: ApiRepository
) : ViewModel() {


    private val _initiatePannydropResponse = MutableLiveData<Any>()
    val initiatePannydropResponse: LiveData<Any> get() = _initiatePannydropResponse

    private val _getStateResponse = MutableLiveData<Any>()
    val getStateResponse: LiveData<Any> get() = _getStateResponse


    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value = otpRepository.getCustomerState(requestId)
        }
    }

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    val updateErrorMessageResponse: LiveData<Any> get() = _updateErrorMessageResponse

    /**
     * The result is not assigned here; bindResult, an alias of results.postResult, decides what
     * reaches _initiatePannydropResponse.
     */
    fun initiatePanny(token: String, pannyRequest: ExistingAccount) {
        viewModelScope.launch {
            _initiatePannydropResponse.value = SingleUseProvider(LoadingState.Loading)
            val response = otpRepository.captureBankDetails(token, pannyRequest)
            response.bindResult(_initiatePannydropResponse)
        }
    }

    fun updateErrorMessage(requestId: String?,message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            _updateErrorMessageResponse.value = otpRepository.reportWorkflowError(requestId,message)
        }
    }
}
