/*
 * Drives a personal-details step: email check, prefilled details fetch, state fetch, details
 * submission and error reporting, each keyed by a nullable request id. Every method launches in
 * viewModelScope, sets its own LiveData to a SingleUseProvider wrapping LoadingState.Loading,
 * awaits the repository, then hands the result and that same LiveData to postResult. Since each
 * action has its own LiveData, a call to one action never changes what observers of another action
 * see.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import results.postResult
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.FullRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class PersonalDetailsViewModel(
    private val otpRepository: ApiRepository
) : ViewModel() {

    /**
     * Each field holds a SingleUseProvider while loading and afterwards whatever postResult
     * writes, hence the Any? type.
     */
    private val _initiateDummyDataResponse = MutableLiveData<Any?>()
    private val _emailStatusResponse = MutableLiveData<Any?>()
    private val _getStateResponse = MutableLiveData<Any?>()
    private val _updateErrorMessageResponse = MutableLiveData<Any?>()
    private val _personalInfoResponse = MutableLiveData<Any?>()


    val emailStatusResponse: LiveData<Any?> get() = _emailStatusResponse
    val getStateResponse: LiveData<Any?> get() = _getStateResponse
    val initiateDummyDataResponse: LiveData<Any?> get() = _initiateDummyDataResponse
    val personalInfoResponse: LiveData<Any?> get() = _personalInfoResponse
    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse


    /**
     * Both requestId and email may be null; they are forwarded unchanged to the repository.
     */
    fun emailValidation(requestId: String?, email: String?) {
        viewModelScope.launch {
            // Loading is set before the repository call, so observers see it while the request runs.
            _emailStatusResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.verifyEmail(requestId, email)
            // postResult is given both the result and the LiveData, so the final
            // value is written into _emailStatusResponse there, not in this method.
            result.postResult(_emailStatusResponse)
        }
    }

    fun getDummyData(requestId: String?) {
        viewModelScope.launch {
            // getDummyData reads from getPersonalDetails, and its outcome lands in
            // initiateDummyDataResponse.
            _initiateDummyDataResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.getPersonalDetails(requestId)
            result.postResult(_initiateDummyDataResponse)
        }
    }

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.getCustomerState(requestId)
            result.postResult(_getStateResponse)
        }
    }

    fun updatePersonalInfo(requestId: String?, fullRequest: FullRequest) {
        viewModelScope.launch {
            _personalInfoResponse.value = SingleUseProvider(LoadingState.Loading)
            // The FullRequest is passed through as given; no checks on its fields happen in this
            // method.
            val result = otpRepository.submitPersonalDetails(requestId, fullRequest)
            result.postResult(_personalInfoResponse)
        }
    }

    fun updateErrorMessage(requestId: String?,message: String)
    {
        viewModelScope.launch {
            // Unlike PermissionViewModel, Loading here is wrapped in SingleUseProvider, so
            // observers of the two view models must unwrap their values differently.
            _updateErrorMessageResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.reportWorkflowError(requestId, message)
            result.postResult(_updateErrorMessageResponse)
        }
    }
}
