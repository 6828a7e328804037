package app.network

import com.mirofen.models.AccountRequest
import com.mirofen.models.AlternateLoanAppResponse
import com.mirofen.models.AppUpdate
import com.mirofen.models.BankResponse
import com.mirofen.models.ConfirmAadhaarwithOTPRequest
import com.mirofen.models.ConfirmAadharOTPRequest
import com.mirofen.models.ConfirmPanRequest
import com.mirofen.models.CustomerProfileResponse
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.DynamicContentResponse
import com.mirofen.models.EmailValidationResponse
import com.mirofen.models.ExistingAccount
import com.mirofen.models.FaceMatchScoreRequest
import com.mirofen.models.FaceMatchScoreResponse
import com.mirofen.models.FetchAadharRequest
import com.mirofen.models.FullRequest
import com.mirofen.models.GetBankDetailsResponse
import com.mirofen.models.GetCKYCOTPResponse
import com.mirofen.models.InAppURLResponse
import com.mirofen.models.LoanDetailsResposne
import com.mirofen.models.LoanDisbursalResponse
import com.mirofen.models.LoanDocumentResponse
import com.mirofen.models.LoanHistoryRequest
import com.mirofen.models.LoanHistoryResponse
import com.mirofen.models.LoanMetaDataResponse
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.models.LoanSummaryRequest
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.MobileNumberResponse
import com.mirofen.models.OtpVerifyRequest
import com.mirofen.models.PayInResponseModel
import com.mirofen.models.SelfieScoreRequest
import com.mirofen.models.SubmitDocumentOTP
import com.mirofen.models.SubmitOTPRequest
import com.mirofen.models.SubmitOTPResponse
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.models.UpdatePANRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/*
 * LoanApi and AppVersionApi are Java interfaces: each method takes the caller's Continuation last,
 * the form in which Retrofit reads a suspend call. Kotlin doesn't see those methods as suspend
 * functions, so each one is called here as one, under the same name, for ApiRepository.
 */

suspend fun LoanApi.getCustomerState(token: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { getCustomerState(token, it) }

/**
 * Each wrapper passes its arguments unchanged, nulls included, in the Java method's order with the
 * continuation last. Reordering them here would send values to the wrong parameters.
 */
suspend fun LoanApi.getCustomerProfile(token: String?): Response<CustomerProfileResponse> =
    suspendCoroutineUninterceptedOrReturn { getCustomerProfile(token, it) }

/**
 * The lambda's return goes back as it is: either the Response, or the suspend marker after which
 * Retrofit resumes the continuation.
 */
suspend fun LoanApi.getDisbursalDetails(token: String?): Response<LoanDisbursalResponse> =
    suspendCoroutineUninterceptedOrReturn { getDisbursalDetails(token, it) }

/**
 * Since the result is a Response, an HTTP error status returns normally. Only transport or
 * conversion failures are thrown, as exceptions.
 */
suspend fun LoanApi.createCustomerApplication(token: String?, body: UpdateLocationUpdateRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { createCustomerApplication(token, body, it) }

suspend fun LoanApi.getCkycOtp(token: String?): Response<GetCKYCOTPResponse> =
    suspendCoroutineUninterceptedOrReturn { getCkycOtp(token, it) }

/**
 * The OTP the user typed travels in the body; the token only identifies the customer.
 */
suspend fun LoanApi.submitCkycOtp(token: String?, body: OtpVerifyRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { submitCkycOtp(token, body, it) }

suspend fun LoanApi.createCustomerWorkflow(token: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { createCustomerWorkflow(token, it) }

/**
 * errorStep is sent as given; a null is passed on without a check.
 */
suspend fun LoanApi.reportWorkflowError(token: String?, errorStep: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { reportWorkflowError(token, errorStep, it) }

suspend fun LoanApi.initKyc(token: String?, body: FetchAadharRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { initKyc(token, body, it) }

suspend fun LoanApi.authenticateOkyc(token: String?, body: ConfirmAadharOTPRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { authenticateOkyc(token, body, it) }

suspend fun LoanApi.moveBackFromConfirmPan(token: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { moveBackFromConfirmPan(token, it) }

suspend fun LoanApi.moveBackFromAuthenticateOkyc(token: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { moveBackFromAuthenticateOkyc(token, it) }

suspend fun LoanApi.confirmAadhaar(token: String?, body: ConfirmAadhaarwithOTPRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { confirmAadhaar(token, body, it) }

/**
 * This and initiateOtp take no token, so they can run before any token exists.
 */
suspend fun LoanApi.submitAuthOtp(body: SubmitOTPRequest?): Response<SubmitOTPResponse> =
    suspendCoroutineUninterceptedOrReturn { submitAuthOtp(body, it) }

suspend fun LoanApi.initiateOtp(body: MobileNumberRequest?): Response<MobileNumberResponse> =
    suspendCoroutineUninterceptedOrReturn { initiateOtp(body, it) }

suspend fun LoanApi.verifyEmail(token: String?, email: String?): Response<EmailValidationResponse> =
    suspendCoroutineUninterceptedOrReturn { verifyEmail(token, email, it) }

suspend fun LoanApi.submitPersonalDetails(token: String?, body: FullRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { submitPersonalDetails(token, body, it) }

suspend fun LoanApi.getPersonalDetailsMetaData(token: String?): Response<LoanMetaDataResponse> =
    suspendCoroutineUninterceptedOrReturn { getPersonalDetailsMetaData(token, it) }

suspend fun LoanApi.initiatePayIn(token: String?): Response<PayInResponseModel> =
    suspendCoroutineUninterceptedOrReturn { initiatePayIn(token, it) }

suspend fun LoanApi.getInAppUrls(token: String?): Response<InAppURLResponse> =
    suspendCoroutineUninterceptedOrReturn { getInAppUrls(token, it) }

suspend fun LoanApi.getBanksList(token: String?): Response<BankResponse> =
    suspendCoroutineUninterceptedOrReturn { getBanksList(token, it) }

suspend fun LoanApi.captureBankDetails(token: String?, body: ExistingAccount?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { captureBankDetails(token, body, it) }

suspend fun LoanApi.getLoanRepaymentDetails(token: String?): Response<LoanRepaymentModel> =
    suspendCoroutineUninterceptedOrReturn { getLoanRepaymentDetails(token, it) }

suspend fun LoanApi.captureSelfie(token: String?, body: SelfieScoreRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { captureSelfie(token, body, it) }

/**
 * The token is named xccAuth here, as in getLoanAgreement and generateDocSigningOtp; it is passed
 * the same way as elsewhere.
 */
suspend fun LoanApi.confirmPan(xccAuth: String?, confirmPanRequest: ConfirmPanRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { confirmPan(xccAuth, confirmPanRequest, it) }

suspend fun LoanApi.fetchPan(token: String?, body: UpdatePANRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { fetchPan(token, body, it) }

suspend fun LoanApi.submitInitialAppPermission(token: String?, body: UpdateLocationUpdateRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { submitInitialAppPermission(token, body, it) }

suspend fun LoanApi.captureBankAccount(token: String?, body: AccountRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { captureBankAccount(token, body, it) }

suspend fun LoanApi.getBankAccounts(token: String?): Response<GetBankDetailsResponse> =
    suspendCoroutineUninterceptedOrReturn { getBankAccounts(token, it) }

suspend fun LoanApi.getLoanHistory(token: String?, body: LoanHistoryRequest?): Response<LoanHistoryResponse> =
    suspendCoroutineUninterceptedOrReturn { getLoanHistory(token, body, it) }

/**
 * loanId is passed through as a string, null included.
 */
suspend fun LoanApi.getLoanDetails(token: String?, loanId: String?): Response<LoanDetailsResposne> =
    suspendCoroutineUninterceptedOrReturn { getLoanDetails(token, loanId, it) }

suspend fun LoanApi.getFaceMatchScore(token: String?, body: FaceMatchScoreRequest?): Response<FaceMatchScoreResponse> =
    suspendCoroutineUninterceptedOrReturn { getFaceMatchScore(token, body, it) }

suspend fun LoanApi.refreshCaptcha(token: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { refreshCaptcha(token, it) }

/**
 * The flag carries the redirect's outcome; both outcomes are sent to the server.
 */
suspend fun LoanApi.confirmVkycRedirect(token: String?, isSuccessful: Boolean): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { confirmVkycRedirect(token, isSuccessful, it) }

suspend fun LoanApi.confirmDigilockerRedirect(token: String?, isSuccessful: Boolean): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { confirmDigilockerRedirect(token, isSuccessful, it) }

/**
 * This is the only LoanApi call with no argument besides the continuation.
 */
suspend fun LoanApi.getDynamicContent(): Response<DynamicContentResponse> =
    suspendCoroutineUninterceptedOrReturn { getDynamicContent(it) }

suspend fun LoanApi.acceptLoanOffer(token: String?, body: LoanSummaryRequest?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { acceptLoanOffer(token, body, it) }

/**
 * The key fact statement and the sanction letter take the same LoanSummaryRequest as
 * acceptLoanOffer.
 */
suspend fun LoanApi.getKeyFactStatement(token: String?, body: LoanSummaryRequest?): Response<LoanDocumentResponse> =
    suspendCoroutineUninterceptedOrReturn { getKeyFactStatement(token, body, it) }

suspend fun LoanApi.getLoanAgreement(xccAuth: String?): Response<LoanDocumentResponse> =
    suspendCoroutineUninterceptedOrReturn { getLoanAgreement(xccAuth, it) }

suspend fun LoanApi.getSanctionLetter(token: String?, body: LoanSummaryRequest?): Response<LoanDocumentResponse> =
    suspendCoroutineUninterceptedOrReturn { getSanctionLetter(token, body, it) }

suspend fun LoanApi.getAlternateLoanApps(token: String?): Response<AlternateLoanAppResponse> =
    suspendCoroutineUninterceptedOrReturn { getAlternateLoanApps(token, it) }

suspend fun LoanApi.generateDocSigningOtp(xccAuth: String?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { generateDocSigningOtp(xccAuth, it) }

suspend fun LoanApi.submitDocumentSigningOtp(token: String?, body: SubmitDocumentOTP?): Response<CustomerStateResponse> =
    suspendCoroutineUninterceptedOrReturn { submitDocumentSigningOtp(token, body, it) }

/**
 * AppVersionApi comes from the same Retrofit instance, so this call uses the same base URL and
 * client.
 */
suspend fun AppVersionApi.getAppVersion(): Response<AppUpdate> =
    suspendCoroutineUninterceptedOrReturn { getAppVersion(it) }
