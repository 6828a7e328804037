/*
 * Turns each Retrofit call made through a LoanApi into an ApiResult; the version check alone goes
 * through an AppVersionApi. Success gives a SuccessResult holding the non-null body, sometimes
 * with the response headers as a map. Failure gives an ErrorResult. Every method follows one path:
 * it makes the call inside try and branches on isSuccessful. On failure it reads the error body
 * once and pulls out its "responseMessage" field; when that parse fails it falls back to
 * "Something went wrong" and reports the failure through Sentry.captureException or w1_2.a, tagged
 * with a stored user id. Any exception thrown along the way, including one from an argument forced
 * with !!, becomes an ErrorResult that carries only the exception's localized message. Apart from
 * the two API objects the class keeps no state, so its methods do not depend on one another or on
 * call order.
 */
package app.network

import com.mirofen.models.AccountRequest
import com.mirofen.models.ConfirmAadhaarwithOTPRequest
import com.mirofen.models.ConfirmAadharOTPRequest
import com.mirofen.models.ConfirmPanRequest
import com.mirofen.models.ExistingAccount
import com.mirofen.models.FaceMatchScoreRequest
import com.mirofen.models.FetchAadharRequest
import com.mirofen.models.FullRequest
import com.mirofen.models.LoanHistoryRequest
import com.mirofen.models.LoanSummaryRequest
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.OtpVerifyRequest
import com.mirofen.models.SelfieScoreRequest
import com.mirofen.models.SubmitDocumentOTP
import com.mirofen.models.SubmitOTPRequest
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.models.UpdatePANRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.Sentry
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds no mutable state. api is a public val, so callers can also reach the raw LoanApi calls
 * without this mapping. authApi is private and only checkAppVersion uses it.
 */
class ApiRepository(
    val api: LoanApi,
    private val authApi: AppVersionApi
) {

    /**
     * One of two getLoanDetails overloads. This one needs only a user id and calls
     * getLoanRepaymentDetails; the one taking an authorization and a loan id forces both with !!
     * and calls api.getLoanDetails. Here a null userId is not an error by itself: no request is
     * made, and the method returns the fallback ErrorResult with a null status code and body.
     */
    suspend fun getLoanDetails(userId: String?): ApiResult<*> {
        // The whole body sits in try, so any Exception thrown below comes back to the caller as an
        // ErrorResult instead of propagating.
        return try {
            // let turns a null userId into a null response rather than a crash, and the suspending
            // API call runs only for a non-null id.
            val response = userId?.let { api.getLoanRepaymentDetails(it) }
            // The null check must come before isSuccessful, because response is nullable; a
            // skipped request is handled exactly like a failed one.
            if (response != null && response.isSuccessful) {
                // body()!! assumes a successful reply carries a body. If the body is null, the
                // NullPointerException is caught by the outer catch and the caller gets an
                // ErrorResult, not a SuccessResult.
                SuccessResult(data = response.body()!!)
            } else {
                // The error body is read into a string once and kept, because an OkHttp
                // ResponseBody can be consumed only once. The same string is parsed below and also
                // returned as errorBody. For a skipped request, both this string and the status
                // code are null.
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    // Example: an error body of {"responseMessage":"Invalid user"} yields Invalid
                    // user as the message. A body without that key, text that is not JSON, or a
                    // null body makes JSONObject or getString throw, and control moves to the
                    // catch.
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    // The ApiException wraps the parse failure as its cause and records the
                    // endpoint and status code, so each method's report names where it came from.
                    // When no request was made, the code is printed as null.
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:loan/get-loan-details, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        // The reporting user id is read with getString("userId") from the object
                        // c_2 returns for the application context. This local shadows the userId
                        // parameter, so the report carries the stored id rather than the argument.
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.getString("userId")
                        // The exception is sent together with an ExceptionScopeCallback built from
                        // the same user id and exception. If anything in this block throws, the
                        // empty catch drops it and the caller still gets an ErrorResult.
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                // The message is either the server's text or the fallback literal. The raw error
                // body is returned alongside it, so callers can still read fields other than
                // responseMessage.
                ErrorResult(
                    responseMessage = responseMessage!!,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
        } catch (e: Exception) {
            // Reached when the request itself throws, for example on a timeout, or when body()!!
            // fails. No status code or body is available here, so only the message is set, and a
            // null localizedMessage is replaced with Unknown error.
            ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Same flow as getLoanDetails(userId), but calling api.initiatePayIn. A null userId skips the
     * request and yields the fallback message with no status code, and a successful reply returns
     * only its body, with no headers.
     */
    suspend fun initiatePayin(userId: String?): ApiResult<*> {
        return try {
            val response = userId?.let { api.initiatePayIn(it) }
            if (response != null && response.isSuccessful) {
                SuccessResult(data = response.body()!!)
            } else {
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    // Only the endpoint tag differs from the other methods' reports, and it is
                    // what tells this method's parse failures apart from theirs.
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:payin/initiate, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.getString("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    responseMessage = responseMessage!!,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Takes a LoanSummaryRequest as well as the user id. Only userId is checked for null, because
     * request has a non-null type and is forwarded as given to getSanctionLetter.
     */
    suspend fun getSanctionLetter(userId: String?, request: LoanSummaryRequest): ApiResult<*> {
        return try {
            val response = userId?.let { api.getSanctionLetter(it, request) }
            if (response != null && response.isSuccessful) {
                SuccessResult(data = response.body()!!)
            } else {
                val errorBody = response?.errorBody()?.string()
                // The parse happens only on the failure branch; a successful sanction-letter reply
                // never has its body inspected here, only unwrapped with !!.
                val responseMessage = try {
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:loan-document/view/SANCTION_LETTER, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.getString("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    responseMessage = responseMessage!!,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * This overload takes only a user id and calls moveBackFromAuthenticateOkyc. The other
     * authenticateOkyc also takes a ConfirmAadharOTPRequest and calls api.authenticateOkyc, and
     * Kotlin picks between the two by argument count.
     */
    suspend fun authenticateOkyc(userId: String?): ApiResult<*> {
        return try {
            val response = userId?.let { api.moveBackFromAuthenticateOkyc(it) }
            if (response != null && response.isSuccessful) {
                // Unlike getLoanDetails, success here also returns the response headers. toMap()
                // builds a map from OkHttp's name and value pairs, so when a header name repeats,
                // for example two Set-Cookie lines, only the last value is kept.
                SuccessResult(data = response.body()!!, headers = response.headers().toMap())
            } else {
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:customer/move-back-from/authenticate-okyc, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.getString("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    responseMessage = responseMessage!!,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Overload of confirmPan that takes only a user id and calls moveBackFromConfirmPan.
     * confirmPan(token, ConfirmPanRequest) instead calls api.confirmPan and returns no headers.
     */
    suspend fun confirmPan(userId: String?): ApiResult<*> {
        return try {
            val response = userId?.let { api.moveBackFromConfirmPan(it) }
            if (response != null && response.isSuccessful) {
                // Headers are included on success and converted to a map the same way as in
                // authenticateOkyc(userId).
                SuccessResult(data = response.body()!!, headers = response.headers().toMap())
            } else {
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:customer/move-back-from/confirm-pan, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.getString("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    responseMessage = responseMessage!!,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * There are two captureBankDetails overloads: this one takes an AccountRequest and calls
     * captureBankAccount, and the other takes an ExistingAccount and calls captureBankDetails. The
     * compiler chooses by the second argument's type. Both tag their parse-failure reports with
     * the same endpoint, so a report alone does not show which overload failed.
     */
    suspend fun captureBankDetails(userId: String?, request: AccountRequest): ApiResult<*> {
        return try {
            val response = userId?.let { api.captureBankAccount(it, request) }
            if (response != null && response.isSuccessful) {
                SuccessResult(data = response.body()!!)
            } else {
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:user-kyc/capture-bank-details, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.getString("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    responseMessage = responseMessage!!,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error")
        }
    }


    /**
     * Keyed by mobile number rather than a user id, and a null mobNum skips the request. A
     * successful reply returns its headers together with the body.
     */
    suspend fun refreshCaptcha(mobNum: String?): ApiResult<*> {
        return try {
            val response = mobNum?.let { api.refreshCaptcha(it) }

            // == true folds a null response into false, so a skipped request takes the error
            // branch just as in the methods that check for null explicitly.
            if (response?.isSuccessful == true) {
                val resHeader = response.headers().toMap()
                SuccessResult(response.body()!!, resHeader)
            } else {
                val rawJson = response?.errorBody()?.string()

                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/refresh-captcha, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // The inner catch reuses the name e. It only shadows the outer parse
                        // exception inside its own block, so the exception being reported is
                        // unaffected.
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(userId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }

                // Worked case: for a null mobNum, rawJson is null, parsing throws, a report is
                // attempted, and the result holds Something went wrong with null as both the raw
                // body and the status code.
                ErrorResult(errorMessage, rawJson, response?.code())
            }
        } catch (e: Exception) {
            // A bare NullPointerException, such as one from body()!!, may carry no message, and
            // that is when the Unknown error text is used.
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ErrorResult(
                responseMessage = userFriendly,
                errorBody = null,
                responseCode = null
            )
        }

    }

    /**
     * Takes no identifier, so the request is always sent, and an ErrorResult comes only from a
     * failed status or a thrown exception.
     */
    suspend fun sendOtp(request: MobileNumberRequest):ApiResult<*> {
        return try {
            val response = api.initiateOtp(request)
            if(response.isSuccessful){
                // null is passed for the headers even though the reply has them, so callers of
                // sendOtp get no response headers.
                SuccessResult(response.body()!!, null)
            }else{
                // errorBody() may itself be null; the safe call then yields null, which the JSON
                // parse rejects, leading to the fallback message.
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint: auth/initiate-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(userId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ErrorResult(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ErrorResult(
                responseMessage = userFriendly,
                errorBody = null,
                responseCode = null
            )
        }
    }

    /**
     * userId and request have non-null types, so the request is always made, and there is no
     * skipped-request path in this method.
     */
    suspend fun submitDocumentOtp(userId: String, request: SubmitDocumentOTP):ApiResult<*> {
        return try {
            val response = api.submitDocumentSigningOtp(userId, request)
            if(response.isSuccessful){
                SuccessResult(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-document/submit-doc-signing-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Named reportUserId so that it does not shadow the userId parameter. The
                        // value is still read from storage, independently of the argument passed
                        // in.
                        val reportUserId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ErrorResult(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ErrorResult(
                responseMessage = userFriendly,
                errorBody = null,
                responseCode = null
            )
        }
    }

    /**
     * Same shape as submitDocumentOtp: a non-null user id and an OtpVerifyRequest go straight to
     * submitCkycOtp, and success returns the body without headers.
     */
    suspend fun submitCkycOtp(userId: String, req: OtpVerifyRequest):ApiResult<*> {
        return try {
            val response = api.submitCkycOtp(userId, req)
            if(response.isSuccessful){
                SuccessResult(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint:ckyc/submit-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ErrorResult(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ErrorResult(
                responseMessage = userFriendly,
                errorBody = null,
                responseCode = null
            )
        }
    }

    /**
     * Sends an UpdateLocationUpdateRequest to submitInitialAppPermission;
     * createCustomerApplication takes the same request type but makes a different call. A null
     * userId skips the request, and success keeps the headers.
     */
    suspend fun updateLocation(userId: String?, request: UpdateLocationUpdateRequest):ApiResult<*> {
        return try {
            val response = userId?.let { api.submitInitialAppPermission(it,request) }
            if(response?.isSuccessful==true){
                val resHeader = response.headers().toMap()
                SuccessResult(response.body()!!,resHeader)
            }else{
                val rawJson = response?.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint: log-app-consent/initial-app-permission, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ErrorResult(errorMessage, rawJson, response?.code())

            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ErrorResult(
                responseMessage = userFriendly,
                errorBody = null,
                responseCode = null
            )
        }
    }

    /**
     * Both arguments are forced with !!, so a null userId or b throws NullPointerException before
     * any request is made. The outer catch returns that as an ErrorResult whose message is the
     * exception's text or Unknown error, with no status code.
     */
    suspend fun confirmDigiLockerRedirect(userId: String?, b: Boolean?):ApiResult<*> {
        return try {
            val response = api.confirmDigilockerRedirect(userId!!, b!!)
            if(response.isSuccessful){
                SuccessResult(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/digilocker-redirect-confirmation, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ErrorResult(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ErrorResult(
                responseMessage = userFriendly,
                errorBody = null,
                responseCode = null
            )
        }
    }


    /**
     * Expression body: the try expression itself is the result. A null loanId skips the request,
     * errorStep is forwarded as given, and success returns the headers along with the body.
     */
    suspend fun reportWorkflowError(loanId: String?, errorStep: String): ApiResult<*> = try {
        val response = loanId?.let { api.reportWorkflowError(it, errorStep) }
        if (response != null && response.isSuccessful) {
            SuccessResult(response.body()!!, response.headers().toMap())
        } else {
            val errorString = response?.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint:customer/work-flow-module-error/{errorStep}, " +
                            "responseCode: ${response?.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            // Named arguments bind by name, so the order written here does not depend on
            // ErrorResult's parameter order.
            ErrorResult(responseMessage = msg, errorBody = errorString, responseCode = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error", errorBody = null, responseCode = null)
    }

    /**
     * A null loanId skips the request. The UpdatePANRequest is forwarded unchanged, and success
     * drops the headers.
     */
    suspend fun fetchPan(loanId: String?, request: UpdatePANRequest): ApiResult<*> = try {
        val response = loanId?.let { api.fetchPan(it, request) }
        if (response != null && response.isSuccessful) {
            SuccessResult(response.body()!!, null)
        } else {
            val errorString = response?.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint: user-kyc/fetch-pan, " +
                            "responseCode: ${response?.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(responseMessage = msg, errorBody = errorString, responseCode = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error", errorBody = null, responseCode = null)
    }

    /**
     * Same pattern as fetchPan, with a FullRequest sent to submitPersonalDetails; only a null
     * loanId can cause a skipped request.
     */
    suspend fun submitPersonalDetails(loanId: String?, request: FullRequest): ApiResult<*> = try {
        val response = loanId?.let { api.submitPersonalDetails(it, request) }
        if (response != null && response.isSuccessful) {
            SuccessResult(response.body()!!, null)
        } else {
            val errorString = response?.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint:user-kyc/personal-details, " +
                            "responseCode: ${response?.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(responseMessage = msg, errorBody = errorString, responseCode = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error", errorBody = null, responseCode = null)
    }

    /**
     * Sends a SelfieScoreRequest to captureSelfie, and a null loanId gives the fallback error
     * without a network call.
     */
    suspend fun captureSelfie(loanId: String?, request: SelfieScoreRequest): ApiResult<*> = try {
        val response = loanId?.let { api.captureSelfie(it, request) }
        if (response != null && response.isSuccessful) {
            SuccessResult(response.body()!!, null)
        } else {
            val errorString = response?.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint:user-kyc/capture-selfie, " +
                            "responseCode: ${response?.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(responseMessage = msg, errorBody = errorString, responseCode = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error", errorBody = null, responseCode = null)
    }

    /**
     * Like confirmDigiLockerRedirect, both values are forced with !!. Nulls therefore fail inside
     * the try and come back as an ErrorResult with no status code, rather than as a skipped
     * request.
     */
    suspend fun confirmVkycRedirect(loanId: String?, confirmed: Boolean?): ApiResult<*> = try {
        val response = api.confirmVkycRedirect(loanId!!, confirmed!!)
        if (response.isSuccessful) {
            SuccessResult(response.body()!!, null)
        } else {
            val errorString = response.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint:user-kyc/vkyc-redirect-confirmation, " +
                            "responseCode: ${response.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(responseMessage = msg, errorBody = errorString, responseCode = response.code())
        }
    } catch (e: Exception) {
        ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error", errorBody = null, responseCode = null)
    }

    /**
     * The request is always sent, and success returns the headers as a map, so callers can read
     * response headers from the OTP submission.
     */
    suspend fun submitOtp(request: SubmitOTPRequest): ApiResult<*> = try {
        val response = api.submitAuthOtp(request)
        if (response.isSuccessful) {
            SuccessResult(response.body()!!, response.headers().toMap())
        } else {
            val errorString = response.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint: auth/submit-otp, " +
                            "responseCode: ${response.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(responseMessage = msg, errorBody = errorString, responseCode = response.code())
        }
    } catch (e: Exception) {
        ErrorResult(responseMessage = e.localizedMessage ?: "Unknown error", errorBody = null, responseCode = null)
    }
    /*
     * Repository that wraps the network APIs.
     * It holds the suspending calls that confirm Aadhaar and PAN, create the customer
     * application and workflow, verify email and capture bank details, and maps their
     * responses and errors to results.
     */


    suspend fun confirmAadhaar(
        token: String?,
        request: ConfirmAadhaarwithOTPRequest
    ): ApiResult<*> {
        // A null token skips the request. Response is then null and so is the error body, parsing
        // throws, logToSentry reports it, and the result carries the fallback message with a null
        // body and code.
        return try {
            val response = token?.let { api.confirmAadhaar(it, request) }

            if (response?.isSuccessful == true) {
                SuccessResult(response.body()!!)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    // The JSON is parsed and read in one expression, so any failure, including a
                    // missing responseMessage key, moves to the catch.
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    // logToSentry is an extension on the caught exception, which becomes the cause
                    // of the ApiException built from this message.
                    e.logToSentry("Failed to parse error response, apiEndPoint:user-kyc/confirm-aadhaar, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    responseMessage = userMessage!!,
                    errorBody = errorString,
                    responseCode = response?.code()
                )
            }
        } catch (e: Exception) {
            // Only the message is passed, so the status code and body take ErrorResult's default
            // values.
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Overload of confirmPan keyed by a token and a ConfirmPanRequest. Unlike confirmPan(userId),
     * it returns no headers on success.
     */
    suspend fun confirmPan(
        token: String?,
        request: ConfirmPanRequest
    ): ApiResult<*> {
        return try {
            val response = token?.let { api.confirmPan(it, request) }

            if (response?.isSuccessful == true) {
                SuccessResult(response.body()!!)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    e.logToSentry("Failed to parse error response, apiEndPoint: user-kyc/confirm-pan, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    responseMessage = userMessage!!,
                    errorBody = errorString,
                    responseCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Sends the same UpdateLocationUpdateRequest type as updateLocation, but to
     * createCustomerApplication, and returns only the body.
     */
    suspend fun createCustomerApplication(
        token: String?,
        request: UpdateLocationUpdateRequest
    ): ApiResult<*> {
        return try {
            val response = token?.let { api.createCustomerApplication(it, request) }

            if (response?.isSuccessful == true) {
                SuccessResult(response.body()!!)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    e.logToSentry("Failed to parse error response, apiEndPoint: customer/create-customer-application, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    responseMessage = userMessage!!,
                    errorBody = errorString,
                    responseCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Takes only a token and, unlike the other token-based methods around it, returns the headers
     * on success.
     */
    suspend fun createCustomerWorkflow(
        token: String?
    ): ApiResult<*> {
        return try {
            val response = token?.let { api.createCustomerWorkflow(it) }

            if (response?.isSuccessful == true) {

                // headers.toMap() keeps one value per header name; when a name repeats, the last
                // value wins.
                val headers = response.headers()
                val headersMap = headers.toMap()
                SuccessResult(data=response.body()!!, headers=headersMap)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    e.logToSentry("Failed to parse error response, apiEndPoint:customer/create-customer-workflow, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    responseMessage = userMessage!!,
                    errorBody = errorString,
                    responseCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * A null token skips the request without looking at email at all.
     */
    suspend fun verifyEmail(
        token: String?,
        email: String?
    ): ApiResult<*> {
        return try {
            // email!! runs only inside let. With a non-null token and a null email, a
            // NullPointerException is thrown before the request and ends in the outer catch; with
            // a null token, email is never evaluated.
            val response = token?.let { api.verifyEmail(it, email!!) }

            if (response?.isSuccessful == true) {
                SuccessResult(response.body()!!)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    e.logToSentry("Failed to parse error response, apiEndPoint:customer/verify-email, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    responseMessage = userMessage!!,
                    errorBody = errorString,
                    responseCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Token-based overload that sends an ExistingAccount to captureBankDetails; the userId-based
     * overload takes an AccountRequest instead.
     */
    suspend fun captureBankDetails(
        token: String?,
        account: ExistingAccount
    ): ApiResult<*> {
        return try {
            val response = token?.let { api.captureBankDetails(it, account) }

            if (response?.isSuccessful == true) {
                SuccessResult(response.body()!!)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    // Uses the same endpoint tag as the AccountRequest overload, so reports from
                    // the two overloads look alike.
                    e.logToSentry("Failed to parse error response, apiEndPoint:user-kyc/capture-bank-details, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    responseMessage = userMessage!!,
                    errorBody = errorString,
                    responseCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /** Reports an unparsable error response to Sentry together with the stored user id. */
    private fun Exception.logToSentry(message: String) {
        // The receiver exception becomes the cause, so the report keeps the original parse failure
        // under the message supplied by the caller.
        val exception = ApiException(message, this)
        try {
            // The stored user id is read the same way as in the inline reports. A failure here or
            // in w1_2.a is swallowed and the function returns normally, so the caller's fallback
            // message is unaffected.
            val userId = c_2(AppSupport.appContext, 8).getString("userId")
            // Passes the exception and an ExceptionScopeCallback to w1_2.a. The six token-based
            // methods from confirmAadhaar through captureBankDetails(token) all report through
            // this one helper.
            w1_2.a(exception, ExceptionScopeCallback(userId, exception))
        } catch (e: Exception) {
            // Reporting is best effort; failures are ignored.
        }
    }


    /**
     * loanKey is forced with !!, so a null key fails before the request and returns an ErrorResult
     * with no status code.
     */
    suspend fun fetchByKey(loanKey: String?): ApiResult<*> {
        return try {
            val response = api.getAlternateLoanApps(loanKey!!)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBodyString).getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException("Failed to parse error response, apiEndPoint:, responseCode:${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) { }
                    "Something went wrong"
                }
                // Example: for a non-JSON error page with status 502, the result holds the
                // fallback message, along with the raw page text and the 502 code.
                ErrorResult(message, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * Both arguments are nullable and are forwarded as given to getFaceMatchScore; no null check
     * or !! is applied here.
     */
    suspend fun submitFaceMatchScore(panName: String?, request: FaceMatchScoreRequest?): ApiResult<*> {
        return try {
            val response = api.getFaceMatchScore(panName, request)
            // This is the only method that checks the body before building the SuccessResult, so a
            // success with no body goes to the error branch instead of the outer catch. Retrofit
            // gives no error body on a successful reply, so parsing fails, a report is sent, and
            // the result holds the fallback message together with the success code, for example
            // 200.
            if (response.isSuccessful && response.body() != null) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    // ?: supplies a value for a missing body before JSONObject is called. When
                    // that value cannot yield a responseMessage, the catch provides the fallback.
                    JSONObject(errorBodyString ?: "")
                        .getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException(
                        "Failed to parse error response, apiEndPoint:user-kyc/face-match/score, responseCode: ${response.code()}, cause:${e.localizedMessage}",
                        e
                    )
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}

                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            // The fallback here is Network error rather than the Unknown error used elsewhere, so
            // callers that match on the text see a different string from this method.
            ErrorResult(e.localizedMessage ?: "Network error", null, null)
        }
    }

    /**
     * loanId is nullable and is passed straight to generateDocSigningOtp without a null check or a
     * skipped request.
     */
    suspend fun requestSigningOtp(loanId: String?): ApiResult<*> {
        return try {
            val response = api.generateDocSigningOtp(loanId)
            if(response.isSuccessful){
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBodyString).getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException("Failed to parse error response, apiEndPoint:loan-document/generate-doc-signing-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}
                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }

        } catch(e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }
    /**
     * customerId!! makes a null id fail before the request, and the outer catch returns that
     * failure with no status code.
     */
    suspend fun getBankAccounts(customerId: String?): ApiResult<*> {
        return try {
            val response = api.getBankAccounts(customerId!!)

            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBodyString)
                        .getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException("Failed to parse error response, apiEndPoint:/customer/bank-accounts, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}
                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * bankKey may be null and is forwarded unchanged to getBanksList, so the request is always
     * attempted.
     */
    suspend fun getBanks(bankKey: String?): ApiResult<*> {
        return try {
            val response = api.getBanksList(bankKey)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBodyString)
                        .getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException("Failed to parse error response, apiEndPoint:banks, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}
                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }

        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * Same as getBankAccounts but fetching the customer profile; a null customerId fails at !! and
     * returns an ErrorResult.
     */
    suspend fun getCustomerProfile(customerId: String?): ApiResult<*> {
        return try {
            val response = api.getCustomerProfile(customerId!!)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBodyString)
                        .getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException("Failed to parse error response, apiEndPoint:/customer/profile, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}
                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }

        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * Takes no arguments, so the request always goes out and the result depends only on the
     * server's reply.
     */
    suspend fun getScreens(): ApiResult<*> {
        return try {
            val response = api.getDynamicContent()
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBodyString).getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException("Failed to parse error, apiEndPoint: public-static-content/screens, responseCode: ${response.code()}, cause: ${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}
                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }


    /**
     * The token is forced with !!, and success returns the body only.
     */
    suspend fun getInAppWebUrls(token: String?): ApiResult<*> {
        return try {
            val response = api.getInAppUrls(token!!)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:/static-content/get-data/IN_APP_WEB_URLS, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        // This group reports through w1_2.a directly rather than
                        // Sentry.captureException, passing the same exception and callback pair.
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                // message is the parsed text or the fallback literal, so !! unwraps a value on
                // both paths.
                ErrorResult(message!!, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * The second getLoanDetails overload. authorization and loanId are both forced with !!, so a
     * null in either ends in the outer catch, rather than in a skipped request as in
     * getLoanDetails(userId).
     */
    suspend fun getLoanDetails(authorization: String?, loanId: String?): ApiResult<*> {
        return try {
            val response = api.getLoanDetails(authorization!!,loanId!!)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    // loanId is interpolated into the endpoint tag. It has already passed !!
                    // above, so the tag shows the real id; for loanId L42 it reads
                    // /loan/history/L42.
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:/loan/history/${loanId}, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                ErrorResult(message!!, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * Both arguments are nullable and are forwarded as given to getLoanHistory; with no skip and
     * no !!, nulls reach the API call itself.
     */
    suspend fun fetchLoanHistory(authorization: String?, body: LoanHistoryRequest?): ApiResult<*> {
        return try {
            val response = api.getLoanHistory(authorization, body)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            }
            else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan/history, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)

                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) { }

                    "Something went wrong"
                }
                ErrorResult(message!!, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * A null authorization skips getPersonalDetailsMetaData and returns the fallback error with no
     * status code.
     */
    suspend fun getPersonalDetails(authorization: String?): ApiResult<*> {
        return try {
            val response = authorization?.let { api.getPersonalDetailsMetaData(it) }
            if (response != null && response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                // The safe calls keep the skipped case from throwing here; errorBodyString and the
                // code are then both null.
                val errorBodyString = response?.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:static-content/get-data/PERSONAL_DETAILS, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                ErrorResult(message!!, errorBodyString, response?.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * A null userid skips getCustomerState. Success returns the headers along with the body.
     */
    suspend fun getCustomerState(userid: String?): ApiResult<*> {
        return try {
            val response = userid?.let {
                api.getCustomerState(it)
            }
            if (response != null && response.isSuccessful) {
                SuccessResult(response.body()!!, response.headers().toMap())
            } else {
                val errorBodyString = response?.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint: customer/state, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                ErrorResult(message!!, errorBodyString, response?.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * userId is nullable and is forwarded unchanged to getCkycOtp, so this method always sends the
     * request.
     */
    suspend fun requestCkycOtp(userId: String?): ApiResult<*> {
        return try {
            val response = api.getCkycOtp(userId)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:ckyc/get-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                ErrorResult(message!!, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    /**
     * This overload needs a non-null userId to send anything, but body may be null and is
     * forwarded to authenticateOkyc as given. Success returns no headers, unlike
     * authenticateOkyc(userId).
     */
    suspend fun authenticateOkyc(userId: String?, body: ConfirmAadharOTPRequest?): ApiResult<*> {
        return try {
            val response = userId?.let { api.authenticateOkyc(it, body) }
            if (response != null && response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response?.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/authenticate-okyc, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).getString("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                ErrorResult(message!!, errorBodyString, response?.code())
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    // Wraps the loan and app-version API calls and turns their responses and failures into ApiResult values.
    suspend fun initKyc(authToken: String?,data: FetchAadharRequest): ApiResult<*> {
        // A null authToken skips initKyc; data is a non-null FetchAadharRequest forwarded
        // unchanged.
        return try {
            val response = authToken?.let { api.initKyc(it,data) }

            if (response != null && response.isSuccessful) {
                // ✅ Success
                SuccessResult(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                // message starts as the fallback and is overwritten only when responseMessage is
                // read, so the catch below does not need to yield a value.
                var message = "Something went wrong"

                try {
                    val jsonObject = JSONObject(errorBody)
                    // If getString throws, the assignment never happens and message keeps the
                    // fallback text.
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/init-kyc, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).getString(
                                "userId",
                            )
                        // The result of w1_2.a is kept only so that requireNotNull can check it.
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        // requireNotNull throws IllegalArgumentException on null. That lands in
                        // the catch below and is ignored, so it cannot change the returned
                        // ErrorResult.
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }

                // For a skipped request, the result is the fallback message with a null code and
                // body.
                ErrorResult(
                    responseMessage = message,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }

        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Same structure as initKyc but with only a token; a null token skips getLoanAgreement.
     */
    suspend fun getLoanAgreement(authToken: String?): ApiResult<*> {
        return try {
            val response = authToken?.let { api.getLoanAgreement(it) }
    
            if (response != null && response.isSuccessful) {
                // ✅ Success
                SuccessResult(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                var message = "Something went wrong"
    
                try {
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-document/view/LOAN_AGREEMENT, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).getString(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        // As in initKyc, a null result from w1_2.a only raises an exception that
                        // the catch below discards.
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }
    
                ErrorResult(
                    responseMessage = message,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
    
        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

   /**
    * The only method that uses authApi. It takes no token, so the request is always sent.
    */
   suspend fun checkAppVersion(): ApiResult<*> {
    return try {
        val response = authApi.getAppVersion()

        if (response.isSuccessful) {
            // ✅ Success
            SuccessResult(response.body()!!)
        } else {
            // ❌ Failure — try to parse real error JSON from server
            val errorBody = response.errorBody()?.string()
            // Preset fallback as in initKyc; it survives only if reading responseMessage throws.
            var message = "Something went wrong"

            try {
                val jsonObject = JSONObject(errorBody)
                message = jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val apiException = ApiException("Failed to parse error response, apiEndPoint:auth/app-version, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                try {
                    val context = AppSupport.appContext
                    val userId =
                        c_2(context, 8).getString(
                            "userId",
                        )
                    val sentry =
                        w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                    requireNotNull(sentry)
                } catch (e: java.lang.Exception) {
                    // failures while reporting are ignored
                }
            }

            // response is never null here, so this ErrorResult always carries the status code.
            ErrorResult(
                responseMessage = message,
                responseCode = response.code(),
                errorBody = errorBody
            )
        }

    } catch (e: Exception) {
        // ❌ Network exception (no internet, timeout, etc.)
        ErrorResult(e.localizedMessage ?: "Unknown error")
    }
}

/**
 * A null authToken skips getKeyFactStatement. data is a LoanSummaryRequest, the same type that
 * getSanctionLetter and acceptLoanOffer send.
 */
suspend fun getKeyFactStatement(authToken: String?,data: LoanSummaryRequest): ApiResult<*> {
    return try {
        val response = authToken?.let { api.getKeyFactStatement(it,data) }

        if (response != null && response.isSuccessful) {
            // ✅ Success
            SuccessResult(response.body()!!)
        } else {
            // ❌ Failure — try to parse real error JSON from server
            val errorBody = response?.errorBody()?.string()
            // Preset fallback; with an error body such as {"responseMessage":"Not found"} it is
            // replaced by Not found.
            var message = "Something went wrong"

            try {
                val jsonObject = JSONObject(errorBody)
                message = jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-document/view/KEY_FACT_STATEMENT, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                try {
                    val context = AppSupport.appContext
                    val userId =
                        c_2(context, 8).getString(
                            "userId",
                        )
                    val sentry =
                        w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                    requireNotNull(sentry)
                } catch (e: java.lang.Exception) {
                    // failures while reporting are ignored
                }
            }

            ErrorResult(
                responseMessage = message,
                responseCode = response?.code(),
                errorBody = errorBody
            )
        }

    } catch (e: Exception) {
        // ❌ Network exception (no internet, timeout, etc.)
        ErrorResult(e.localizedMessage ?: "Unknown error")
    }
}

    /**
     * Takes a token only; a null authToken skips getDisbursalDetails and returns the fallback
     * error.
     */
    suspend fun getDisbursalDetails(authToken: String?): ApiResult<*> {
        return try {
            val response = authToken?.let { api.getDisbursalDetails(it) }
    
            if (response != null && response.isSuccessful) {
                // ✅ Success
                SuccessResult(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                var message = "Something went wrong"
    
                try {
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    // The endpoint tag is the only thing that identifies this method in the
                    // report.
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan/get-disbursal-details, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).getString(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }
    
                ErrorResult(
                    responseMessage = message,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
    
        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Sends a LoanSummaryRequest to acceptLoanOffer when authToken is non-null, and success
     * returns the body without headers.
     */
    suspend fun acceptLoanOffer(authToken: String?,data: LoanSummaryRequest): ApiResult<*> {
        return try {
            val response = authToken?.let { api.acceptLoanOffer(it,data) }
    
            if (response != null && response.isSuccessful) {
                // ✅ Success
                SuccessResult(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                var message = "Something went wrong"
    
                try {
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-offer/acceptance, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).getString(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }
    
                // With a null token, the result carries the fallback message and null code and
                // body, the same as a failed parse with no response.
                ErrorResult(
                    responseMessage = message,
                    responseCode = response?.code(),
                    errorBody = errorBody
                )
            }
    
        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }
}
