/*
 * Runs selfie and face-match steps through ApiRepository and gives each operation its own LiveData
 * stream, which shows a loading value and then the call's outcome. Each method launches a
 * coroutine in viewModelScope, so calls run independently and are cancelled when the ViewModel is
 * cleared. The two face-score methods wrap the loading marker in SingleUseProvider and pass the
 * result to postResult. getState and updateErrorMessage store the bare LoadingState.Loading and
 * the raw response, so observers must unwrap each stream differently.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import results.postResult
import com.mirofen.models.FaceMatchScoreRequest
import com.mirofen.models.SelfieScoreRequest
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class SelfieViewModel(private val otpRepository: ApiRepository) : ViewModel() {

    private val _initiateFaceMatchResponse = MutableLiveData<Any?>()
    private val _updateFaceMatchScoreResponse = MutableLiveData<Any?>()
    private val _getStateResponse = MutableLiveData<Any?>()
    private val _updateErrorMessageResponse = MutableLiveData<Any?>()

    /**
     * The auth token and request go straight to submitFaceMatchScore, and the outcome reaches
     * initiateFaceMatchResponse only through postResult.
     */
    fun fetchFaceMatchScore(authToken: String, request: FaceMatchScoreRequest) {
        viewModelScope.launch {
            _initiateFaceMatchResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.submitFaceMatchScore(authToken, request)
            result.postResult(_initiateFaceMatchResponse)
        }
    }

    val getStateResponse: LiveData<Any?> get() = _getStateResponse
    val initiateFaceMatchResponse: LiveData<Any?> get() = _initiateFaceMatchResponse

    fun getState(requestId: String?) {
        viewModelScope.launch {
            _getStateResponse.value = LoadingState.Loading
            val response = otpRepository.getCustomerState(requestId)
            _getStateResponse.value = response
        }
    }

    val updateErrorMessageResponse: LiveData<Any?> get() = _updateErrorMessageResponse
    val updateFaceMatchScoreResponse: LiveData<Any?> get() = _updateFaceMatchScoreResponse

    fun updateErrorMessage(requestId: String?, message: String) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val response = otpRepository.reportWorkflowError(requestId, message)
            _updateErrorMessageResponse.value = response
        }
    }

    /**
     * The loading value is published before the repository call, so observers see LoadingState
     * while it runs and then the result.
     */
    fun updateSelfieScore(requestId: String?, getSelfieScore: SelfieScoreRequest) {
        viewModelScope.launch {
            // Loading is wrapped in SingleUseProvider, as in fetchFaceMatchScore, and this stream
            // then carries the captureSelfie outcome.
            _updateFaceMatchScoreResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.captureSelfie(requestId, getSelfieScore)
            result.postResult(_updateFaceMatchScoreResponse)
        }
    }
}
