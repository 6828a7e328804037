/*
 * Fetches the bank accounts for a request id through ApiRepository and reports progress on one
 * LiveData<Any>: LoadingState.Loading first, then the repository's result, which replaces it.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

class BankAccountsViewModel(
    private val repository: ApiRepository
) : ViewModel() {
    private val _getBankAccountsResponse = MutableLiveData<Any>()
    val getBankAccountsResponse: LiveData<Any> get() = _getBankAccountsResponse
    /**
     * Repeated calls each launch a coroutine and emit their own Loading and result.
     */
    fun getBankDetails(requestId: String?) {
        viewModelScope.launch {
            _getBankAccountsResponse.value = LoadingState.Loading
            _getBankAccountsResponse.value = repository.getBankAccounts(requestId)
        }
    }
}
