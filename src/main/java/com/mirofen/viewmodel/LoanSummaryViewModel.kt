/*
 * Runs the loan summary screen's server calls and gives each outcome its own LiveData. Each
 * request method launches a coroutine, sets its stream to a Loading marker, then stores what
 * ApiRepository returns. State and error results are assigned directly. Key fact statement and
 * sanction letter results are wrapped in SingleUseProvider and passed to postResult instead.
 * initiateKFA and createLoanSummary share one stream, so its observers cannot tell which call
 * produced a value.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.network.LoadingState
import com.mirofen.models.LoanSummaryRequest
import results.postResult
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.launch

class LoanSummaryViewModel(private  val otpRepository:ApiRepository):ViewModel() {
    /**
     * Typed as Any because it holds both the Loading marker and the repository's result, so
     * observers must check the type.
     */
    private val _initiateAcceptanceResponse = MutableLiveData<Any>()
    private val _initiateKFAResponse = MutableLiveData<Any>()
    private val _initiateSansionLetterResponse = MutableLiveData<Any>()
    private val _getStateResponse = MutableLiveData<Any>()
    private val _updateErrorMessageResponse = MutableLiveData<Any>()
    /**
     * Null means no URL is pending.
     */
    private val _openUrl = MutableLiveData<String?>()
    val getStateResponse: LiveData<Any> = _getStateResponse
    val initiateAcceptanceResponse: LiveData<Any> = _initiateAcceptanceResponse
    val initiateKFAResponse: LiveData<Any> = _initiateKFAResponse
    val initiateSansionLetterResponse: LiveData<Any> = _initiateSansionLetterResponse
    val openUrl: LiveData<String?> = _openUrl

    /**
     * Clearing the value means an observer that subscribes later is not handed the last URL again
     * as if it were new.
     */
    fun resetUrl(){
        _openUrl.value = null
    }
    fun setOpenUrl(url:String){
        _openUrl.value = url
    }
    fun getState(requestId: String?) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
            // Once the ViewModel is cleared the scope is cancelled, and a pending result may never
            // be stored.
            _getStateResponse.value = LoadingState.Loading
            val result = otpRepository.getCustomerState(requestId)

            _getStateResponse.value = result
        }
    }
    val updateErrorMessageResponse: LiveData<Any> = _updateErrorMessageResponse
    fun updateErrorMessage(
        requestId: String?,
        message: String
    ) {
        viewModelScope.launch {
            _updateErrorMessageResponse.value = LoadingState.Loading
            val result = otpRepository.reportWorkflowError(requestId,message)

            _updateErrorMessageResponse.value = result
        }
    }


    fun initiateAcceptanceLetter(token: String,loanSummaryRequest: LoanSummaryRequest) {
        viewModelScope.launch {
            _initiateAcceptanceResponse.value = LoadingState.Loading
            val result = otpRepository.acceptLoanOffer(token,loanSummaryRequest)
            _initiateAcceptanceResponse.value = result
        }
    }

    fun initiateKFA(token: String, loanSummaryRequest: LoanSummaryRequest) {
        viewModelScope.launch {
            _initiateKFAResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.getKeyFactStatement(token,loanSummaryRequest)
            result.postResult(this@LoanSummaryViewModel._initiateKFAResponse)
        }
    }

    /**
     * The loan summary of the offer on screen is its key fact statement: it is fetched and posted
     * to initiateKFAResponse the same way as initiateKFA, for the summary screen to open.
     */
    fun createLoanSummary(token: String?, loanSummaryRequest: LoanSummaryRequest) {
        viewModelScope.launch {
            // Unlike initiateKFA, token may be null here. If both calls run at once, the result
            // that arrives last is the one left in the shared stream.
            _initiateKFAResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.getKeyFactStatement(token, loanSummaryRequest)
            result.postResult(this@LoanSummaryViewModel._initiateKFAResponse)
        }
    }

    fun initiateSansionLetter(token: String, loanSummaryRequest: LoanSummaryRequest) {
        viewModelScope.launch {
            // Same order as initiateKFA: Loading is set before the call, and postResult posts the
            // result.
            _initiateSansionLetterResponse.value = SingleUseProvider(LoadingState.Loading)
            val result = otpRepository.getSanctionLetter(token,loanSummaryRequest)
            result.postResult(this@LoanSummaryViewModel._initiateSansionLetterResponse)
        }
    }
}
