/*
 * Fetches a loan history through one LiveData stream. getLoanHistory starts a coroutine in
 * viewModelScope, which is cancelled when the ViewModel is cleared. It first sets the stream to
 * LoadingState.Loading, then replaces that with whatever the repository returns.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.LoanHistoryRequest
import kotlinx.coroutines.launch

/**
 * [androidx.lifecycle.ViewModel] to retrieve the loan history data
 */
class LoanHistoryViewModel(
    private val repository: ApiRepository
) : ViewModel() {

    /**
     * Typed Any so it can hold either LoadingState.Loading or the repository result, so observers
     * must check the type.
     */
    private val _loanHistoryResponse: MutableLiveData<Any> = MutableLiveData()
    val loanHistoryResponse: LiveData<Any>
        get() = _loanHistoryResponse


    /**
     * requestId must be non-null here, because it is forced with !! before the repository call.
     */
    fun getLoanHistory(requestId: String?, request: LoanHistoryRequest) {
        viewModelScope.launch {
            _loanHistoryResponse.value = LoadingState.Loading
            _loanHistoryResponse.value = repository.fetchLoanHistory(requestId!!, request)
        }
    }

}
