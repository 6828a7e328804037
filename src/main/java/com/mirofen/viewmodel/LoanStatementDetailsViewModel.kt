/*
 * Fetches the details of one loan and reports them through one LiveData. That stream first holds
 * LoadingState.Loading and then the repository result, set from a coroutine in viewModelScope.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import kotlinx.coroutines.launch

/**
 * [androidx.lifecycle.ViewModel] to retrieve the loan statement details data
 */
class LoanStatementDetailsViewModel(
    private val repository: ApiRepository
) : ViewModel() {

    private val _loanDetailsResponse: MutableLiveData<Any> = MutableLiveData()
    val loanDetailsResponse: LiveData<Any>
        get() = _loanDetailsResponse


    /**
     * requestId is forced non-null with !!, while loanId is passed through as given and may be
     * null.
     */
    fun getLoanDetails(requestId: String?,loanId:String?) {
        viewModelScope.launch {
            _loanDetailsResponse.value = LoadingState.Loading
            _loanDetailsResponse.value = repository.getLoanDetails(requestId!!,loanId)
        }
    }

}
