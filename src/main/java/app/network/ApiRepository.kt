package app.network

import com.mirofen.models.AccountRequest
import com.mirofen.models.LoanSummaryRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.internal.debugmeta.c_2
import io.sentry.Sentry
import org.json.JSONObject
import retrofit2.Response

/**
 * Every method here returns an ApiResult instead of throwing, and any exception in the call or its
 * handling becomes an ErrorResult. The six methods share the same error path and differ only in
 * the API call and the endpoint label.
 */
class ApiRepository(
    val apiService: LoanApi,
    private val authApi: AppVersionApi
) {

    suspend fun getLoanDetails(userId: String?): ApiResult {
        return try {
            // A null userId skips the request entirely, so response is null. The else branch then
            // builds an ErrorResult whose errorCode is null.
            val response = userId?.let { apiService.getLoanRepaymentDetails(it) }
            if (response != null && response.isSuccessful) {
                // A successful response with an empty body makes !! throw. The outer catch turns
                // that into an ErrorResult built from the exception message.
                SuccessResult(data = response.body()!!)
            } else {
                // The error body can be read only once. It is kept here so the same text can be
                // parsed and also returned as rawJson.
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    // A null or non-JSON errorBody throws here, as does a body without
                    // "responseMessage". All of these fall through to the generic message below.
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:loan/get-loan-details, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        // The user id for the Sentry scope is read from c_2 rather than the userId
                        // parameter. Inside this block the local name hides the parameter.
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.A("userId")
                        // Only parse failures of the error body are reported to Sentry. Network
                        // exceptions caught by the outer catch are not reported.
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                // responseMessage cannot be null on either path, since getString returns a String
                // and the fallback is a literal, so !! does not throw here.
                ErrorResult(
                    error = responseMessage!!,
                    errorCode = response?.code(),
                    rawJson = errorBody
                )
            }
        } catch (e: Exception) {
            // Network and I/O exceptions, and a null body on success, end here with no errorCode
            // or rawJson.
            ErrorResult(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Same error path as getLoanDetails; only the API call and the endpoint label in the
     * parse-failure report differ.
     */
    suspend fun initiatePayin(userId: String?): ApiResult {
        return try {
            val response = userId?.let { apiService.initiatePayIn(it) }
            if (response != null && response.isSuccessful) {
                SuccessResult(data = response.body()!!)
            } else {
                val errorBody = response?.errorBody()?.string()
                val responseMessage = try {
                    val jsonObject = JSONObject(errorBody)
                    jsonObject.getString("responseMessage")
                } catch (inflateException: Exception) {
                    val exception = ApiException(
                        "Failed to parse error response, apiEndPoint:payin/initiate, responseCode: ${response?.code()}, cause:${inflateException.localizedMessage}",
                        inflateException
                    )

                    // Failures while reporting to Sentry are ignored.
                    try {
                        val pref = c_2(AppSupport.appContext, 8)
                        val userId = pref.A("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    error = responseMessage!!,
                    errorCode = response?.code(),
                    rawJson = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Same error path as getLoanDetails. The request is passed to the API unchanged, and a null
     * userId means it is never sent.
     */
    suspend fun getSanctionLetter(userId: String?, request: LoanSummaryRequest): ApiResult {
        return try {
            val response = userId?.let { apiService.getSanctionLetter(it, request) }
            if (response != null && response.isSuccessful) {
                SuccessResult(data = response.body()!!)
            } else {
                val errorBody = response?.errorBody()?.string()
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
                        val userId = pref.A("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    error = responseMessage!!,
                    errorCode = response?.code(),
                    rawJson = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Unlike the loan and payin calls, success here also carries the response headers as a map
     * alongside the body.
     */
    suspend fun authenticateOkyc(userId: String?): ApiResult {
        return try {
            val response = userId?.let { apiService.moveBackFromAuthenticateOkyc(it) }
            if (response != null && response.isSuccessful) {
                // headers().toMap() keeps one value per header name, so a header repeated in the
                // response is collapsed.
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
                        val userId = pref.A("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    error = responseMessage!!,
                    errorCode = response?.code(),
                    rawJson = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Same handling as authenticateOkyc, headers included on success.
     */
    suspend fun confirmPan(userId: String?): ApiResult {
        return try {
            val response = userId?.let { apiService.moveBackFromConfirmPan(it) }
            if (response != null && response.isSuccessful) {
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
                        val userId = pref.A("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    error = responseMessage!!,
                    errorCode = response?.code(),
                    rawJson = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Same error path as getLoanDetails. No headers are returned on success, and the account
     * request is only sent when userId is non-null.
     */
    suspend fun captureBankDetails(userId: String?, request: AccountRequest): ApiResult {
        return try {
            val response = userId?.let { apiService.captureBankAccount(it, request) }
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
                        val userId = pref.A("userId")
                        Sentry.captureException(
                            exception,
                            ExceptionScopeCallback(userId, exception)
                        )
                    } catch (ignored: Exception) {
                    }

                    "Something went wrong"
                }
                ErrorResult(
                    error = responseMessage!!,
                    errorCode = response?.code(),
                    rawJson = errorBody
                )
            }
        } catch (e: Exception) {
            ErrorResult(error = e.localizedMessage ?: "Unknown error")
        }
    }

}
