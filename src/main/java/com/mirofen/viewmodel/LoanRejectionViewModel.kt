/*
 * Loads a list of alternate apps by token and publishes progress and result on a single LiveData.
 * It first holds LoadingState.Loading, then the repository's return value. The work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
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
 * [androidx.lifecycle.ViewModel] to retrieve the alternate app lists data
 */
class LoanRejectionViewModel(
    private val repository: ApiRepository
) : ViewModel() {

    private val _alternateAppsResponse: MutableLiveData<Any> = MutableLiveData()
    val alternateAppsResponse: LiveData<Any>
        get() = _alternateAppsResponse

    /**
     * The token goes to the repository as given, even if it is null.
     */
    fun loadApps(token: String?) {
        viewModelScope.launch {
            _alternateAppsResponse.value = LoadingState.Loading
            _alternateAppsResponse.value = repository.fetchByKey(token)
        }
    }

}
