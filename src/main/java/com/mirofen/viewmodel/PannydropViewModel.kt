/*
 * Exposes four server calls to the UI as LiveData streams: the bank list, the customer state,
 * capturing bank details, and reporting a workflow error. Each public method launches a coroutine
 * in viewModelScope and publishes a loading marker to its own private MutableLiveData before
 * awaiting the ApiRepository call. Most methods then assign the raw result, while initiatePanny
 * hands it to postResult. Only this class can write the holders; the public getters expose them
 * read-only.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.AccountRequest
import results.postResult
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class PannydropViewModel(private val otpRepository: ApiRepository) : ViewModel() {
    /**
     * This is typed as Any because it carries both a loading marker and a repository result, so
     * observers must check the runtime type of each value.
     */
    private val _initiatePannydropResponse = MutableLiveData<Any>()
    private val _getStateResponse = MutableLiveData<Any>()

    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    private val _getBankResponse = MutableLiveData<Any>()

    val getBankResponse: LiveData<Any>
        get() = _getBankResponse

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse

    val initiatePannydropResponse: LiveData<Any>
        get() = _initiatePannydropResponse

    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse

    fun getBankList(token: String) {
        // Because the coroutine runs in viewModelScope, it is cancelled when the ViewModel is
        // cleared, and a late result is then never published.
        viewModelScope.launch {
            _getBankResponse.value = LoadingState.Loading
            val result = otpRepository.getBanks(token)
            // If getBankList is called again before the first call returns, both coroutines run,
            // and this stream ends on whichever result arrives last.
            _getBankResponse.value = result
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val result = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = result
        }
    }

    fun initiatePanny(token: String, pannyRequest: AccountRequest) {
        viewModelScope.launch {
            // This Loading value is set before captureBankDetails is called, and it is wrapped in
            // SingleUseProvider, unlike the plain Loading values used by the other calls here.
            _initiatePannydropResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.captureBankDetails(token, pannyRequest)
            // Unlike the other methods, the result is passed with the target LiveData to
            // postResult instead of being assigned here.
            result.postResult(_initiatePannydropResponse)

        }
    }

    /**
     * requestId may be null and is passed to reportWorkflowError as it is.
     */
    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = result
        }
    }

}
