/*
 * Fetches a customer's profile and in-app URLs through the repository and exposes each result as
 * LiveData. Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 * It posts LoadingState.Loading first and then the repository's result.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiRepository
import app.network.LoadingState

class ProfileViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Holds either LoadingState.Loading or the repository result, hence Any?, so observers must
     * check the type before using it.
     */
    private val _getCustomerProfileResponse = MutableLiveData<Any?>()
    private val _getInAppURLsResponse = MutableLiveData<Any?>()

    val getCustomerProfileResponse: LiveData<Any?> get() = _getCustomerProfileResponse
    val getInAppURLsResponse: LiveData<Any?> get() = _getInAppURLsResponse

    fun getCustomerProfile(requestId: String?) {
        viewModelScope.launch {
            _getCustomerProfileResponse.value = LoadingState.Loading
            _getCustomerProfileResponse.value = repository.getCustomerProfile(requestId)
        }
    }

    fun getInAppURLs(requestId: String?) {
        viewModelScope.launch {
            _getInAppURLsResponse.value = LoadingState.Loading
            _getInAppURLsResponse.value = repository.getInAppWebUrls(requestId)
        }
    }
}
