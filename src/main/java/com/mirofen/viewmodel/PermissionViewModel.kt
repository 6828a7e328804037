/*
 * Holds screen state for a flow keyed by a nullable request id: a URL to open, plus the latest
 * outcome of three repository calls (location update, state fetch, error report), each exposed
 * read-only as LiveData. Each call method launches in viewModelScope, first sets its LiveData to
 * LoadingState.Loading, then replaces it with whatever the repository returns, so observers see
 * Loading followed by the result. The error-message LiveData is shared: setErrorMessageResponse
 * writes a plain String into the same field that updateErrorMessage fills, so observers must
 * handle a String, Loading and the repository result.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.UpdateLocationUpdateRequest
import kotlinx.coroutines.launch

class PermissionViewModel(private val repository: ApiRepository) : ViewModel()
{

    /**
     * Null means no URL is pending; setOpenUrl stores one and resetUrl sets it back to null.
     */
    private val _openUrl = MutableLiveData<String?>()
    val openUrl: LiveData<String?> get() = _openUrl

    /**
     * Typed Any? because it holds LoadingState.Loading first and the repository result afterwards.
     */
    private val _updateCustomerLocationResponse = MutableLiveData<Any?>()
    val updateCustomerLocationResponse: LiveData<Any?> get() = _updateCustomerLocationResponse

    private val _updateErrorMessageResponse = MutableLiveData<Any?>()
    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse

    private val _getStateResponse = MutableLiveData<Any?>()
    val getStateResponse: LiveData<Any?> get() = _getStateResponse

    fun resetUrl()
    {
        _openUrl.value = null
    }

    fun setOpenUrl(url : String)
    {
        _openUrl.value = url
    }

    /** Replaces the error message the screen shows; an empty one clears a stale error. */
    fun setErrorMessageResponse(message: String)
    {
        _updateErrorMessageResponse.value = message
    }

    fun updateCustomerLocation(requestId: String?, request: UpdateLocationUpdateRequest)
    {
        viewModelScope.launch {
            // Plain .value assignment works here because viewModelScope runs on the main
            // dispatcher.
            _updateCustomerLocationResponse.value = LoadingState.Loading
            val result = repository.updateLocation(requestId, request)
            _updateCustomerLocationResponse.value = result
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val result = repository.getCustomerState(requestId)
            _getStateResponse.value = result
        }
    }

    fun updateErrorMessage(requestId: String?,message: String)
    {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = repository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = result
        }
    }

}
