package app.network

import com.mirofen.models.FullRequest
import com.mirofen.models.SelfieScoreRequest
import com.mirofen.models.SubmitOTPRequest
import com.mirofen.models.UpdatePANRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.Sentry
import io.sentry.internal.debugmeta.c_2
import org.json.JSONObject

class ApiRepository(val api: LoanApi) {

    suspend fun reportWorkflowError(loanId: String?, errorStep: String): ApiResult<*> = try {
        // A null loanId skips the call, so the else branch runs with no response and the resulting
        // ErrorResult has a null code.
        val response = loanId?.let { api.reportWorkflowError(it, errorStep) }
        if (response != null && response.isSuccessful) {
            // If a successful response has no body, the non-null assertion throws, and the outer
            // catch turns that into an ErrorResult with a null code. This is one of only two
            // methods that pass the response headers on.
            SuccessResult(response.body()!!, response.headers().toMap())
        } else {
            // The error body stream can be read only once. The text is kept here so it serves both
            // the message parse and the body field of the result.
            val errorString = response?.errorBody()?.string()
            val msg = try {
                val jsonObject = JSONObject(errorString)
                // getString throws when the key is absent, so a JSON error without responseMessage
                // also takes the fallback path.
                jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                val exception = ApiException(
                    "Failed to parse error response, " +
                            "apiEndPoint:customer/work-flow-module-error/{errorStep}, " +
                            "responseCode: ${response?.code()}, cause:${e.localizedMessage}", e
                )
                // Sends the parse failure to Sentry, tagged with the stored user id
                try {
                    // This lookup and the report are wrapped so that a failure while reporting
                    // cannot replace the fallback message or escape as a different error.
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            // The raw error text is returned alongside the message, so callers can still inspect a
            // body that did not parse.
            ErrorResult(message = msg, body = errorString, code = response?.code())
        }
    } catch (e: Exception) {
        // This catches transport failures and the non-null assertions. A null code here means no
        // HTTP response was obtained.
        ErrorResult(message = e.localizedMessage ?: "Unknown error", body = null, code = null)
    }

    suspend fun fetchPan(loanId: String?, request: UpdatePANRequest): ApiResult<*> = try {
        // As in the other loanId-keyed calls, a null loanId produces an ErrorResult without any
        // request being sent.
        val response = loanId?.let { api.fetchPan(it, request) }
        if (response != null && response.isSuccessful) {
            // Headers are deliberately omitted here (null), unlike reportWorkflowError and
            // submitAuthOtp.
            SuccessResult(response.body()!!, null)
        } else {
            // The error body is read once and reused for both the parse and the result body.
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
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(message = msg, body = errorString, code = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(message = e.localizedMessage ?: "Unknown error", body = null, code = null)
    }

    suspend fun submitPersonalDetails(loanId: String?, request: FullRequest): ApiResult<*> = try {
        // A null loanId skips the request and falls through to the error branch with a null code.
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
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(message = msg, body = errorString, code = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(message = e.localizedMessage ?: "Unknown error", body = null, code = null)
    }

    suspend fun captureSelfie(loanId: String?, request: SelfieScoreRequest): ApiResult<*> = try {
        // A null loanId skips the request and falls through to the error branch with a null code.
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
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            ErrorResult(message = msg, body = errorString, code = response?.code())
        }
    } catch (e: Exception) {
        ErrorResult(message = e.localizedMessage ?: "Unknown error", body = null, code = null)
    }

    suspend fun confirmVkycRedirect(loanId: String?, confirmed: Boolean?): ApiResult<*> = try {
        // Unlike the other methods, null arguments are asserted rather than skipped. The resulting
        // exception is caught below, so no request is sent and the ErrorResult has a null code.
        val response = api.confirmVkycRedirect(loanId!!, confirmed!!)
        if (response.isSuccessful) {
            SuccessResult(response.body()!!, null)
        } else {
            // Because the response is non-null here, the code is always present in this branch's
            // ErrorResult.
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
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            // Unlike the loanId-skip paths, the code is never null at this point.
            ErrorResult(message = msg, body = errorString, code = response.code())
        }
    } catch (e: Exception) {
        ErrorResult(message = e.localizedMessage ?: "Unknown error", body = null, code = null)
    }

    suspend fun submitAuthOtp(request: SubmitOTPRequest): ApiResult<*> = try {
        val response = api.submitAuthOtp(request)
        if (response.isSuccessful) {
            // The headers are kept in the result. A missing success body throws, and the outer
            // catch turns it into an ErrorResult.
            SuccessResult(response.body()!!, response.headers().toMap())
        } else {
            // The error body is consumed here, and the same text is returned as the result body.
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
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    Sentry.captureException(exception, ExceptionScopeCallback(userId, exception))
                } catch (reportError: Exception) {
                }
                "Something went wrong"
            }
            // The HTTP code is always present in this branch, because the request was always made.
            ErrorResult(message = msg, body = errorString, code = response.code())
        }
    } catch (e: Exception) {
        // Reaching this catch means the request failed before any response was received, or the
        // success body was missing.
        ErrorResult(message = e.localizedMessage ?: "Unknown error", body = null, code = null)
    }
}
