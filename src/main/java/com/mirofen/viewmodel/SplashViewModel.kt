/*
 * Runs a set of network calls for the screen: each public method launches a coroutine in
 * viewModelScope, posts LoadingState.Loading to its own LiveData, then replaces that with whatever
 * the ApiRepository call returns. The five streams are independent, so callers may trigger them in
 * any order and observe each one separately. Because every stream is typed Any, observers must
 * check whether a value is LoadingState or a repository result before using it. Running coroutines
 * are cancelled when the ViewModel is cleared.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class SplashViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Each mutable holder is written only inside this class; the public LiveData properties below
     * expose the same objects read-only.
     */
    private val _getStateResponse = MutableLiveData<Any>() // Get state
    private val _updateCustomerWorkFlowResponse = MutableLiveData<Any>() // Update Customer workflow
    private val _updateErrorMessageResponse = MutableLiveData<Any>() // Send error messages
    private val _updateAppResponse = MutableLiveData<Any>() // Update App message
    private val _dynamicContentResponse = MutableLiveData<Any>() // Dynamic Content


    val dynamicContentResponse: LiveData<Any> = _dynamicContentResponse
    /**
     * Setting value directly works because viewModelScope runs on the main thread. Calling again
     * before the first call finishes starts a second coroutine, and the stream ends up holding
     * whichever result arrives last.
     */
    fun getDynamicContent() {
        viewModelScope.launch {
            _dynamicContentResponse.value = LoadingState.Loading
            _dynamicContentResponse.value = repository.getScreens()
        }
    }

    val getStateResponse: LiveData<Any>
        get() = _getStateResponse


    /*
    * Function to access getState API
    * Params - #request_id
    * */
    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            _getStateResponse.value = repository.getCustomerState(requestId)
        }
    }


    val updateAppResponse: LiveData<Any>
        get() = _updateAppResponse

    val updateCustomerWorkFlowResponse: LiveData<Any>
        get() = _updateCustomerWorkFlowResponse

    val updateErrorMessageResponse: LiveData<Any>
        get() = _updateErrorMessageResponse


    //Function to access updateApp API
    fun updateAppMessage() {
        viewModelScope.launch {
            _updateAppResponse.value = LoadingState.Loading
            _updateAppResponse.value = repository.checkAppVersion()
        }
    }

    /*
        * Function to access updateCustomerWorkflow API
        * Params - #request_id
        * */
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
