package app.network

import com.mirofen.models.FaceMatchScoreRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.Sentry
import io.sentry.internal.debugmeta.c_2
import org.json.JSONObject

/**
 * Turns each LoanApi call into an ApiResult. Every method returns SuccessResult or ErrorResult,
 * and no exception escapes to the caller.
 */
class ApiRepository(
    private val api: LoanApi
) {
    /**
     * On failure the result carries the server's message, the raw error body and the HTTP code.
     * Only the message is always present.
     */
    suspend fun fetchByKey(loanKey: String?): ApiResult {
        return try {
            // A null loanKey throws before any request is made and is returned as an ErrorResult
            // with a null code.
            val response = api.getAlternateLoanApps(loanKey!!)
            if (response.isSuccessful) {
                // A successful response with a null body throws here and is caught below as an
                // ErrorResult with no HTTP code.
                SuccessResult(response.body()!!, null)
            } else {
                // The error body is read once into a string and that string is kept, so the raw
                // text still reaches ErrorResult after a failed parse.
                val errorBodyString = response.errorBody()?.string()
                // The message comes only from a "responseMessage" string in a JSON error body. A
                // null, empty or non-JSON body, or a missing key, falls through to the catch,
                // which reports to Sentry and uses the generic text.
                val message = try {
                    JSONObject(errorBodyString).getString("responseMessage")
                } catch (e: Exception) {
                    // The endpoint is left blank in this message, so Sentry reports from this
                    // method give only the response code and the parse cause.
                    val exp = ApiException("Failed to parse error response, apiEndPoint:, responseCode:${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) { }
                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            // Any exception in the block ends here as an ErrorResult with no body and no code: a
            // network failure, the NPE from a null loanKey, or a null success body. The code is
            // null because no response exists or it was discarded.
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    suspend fun submitFaceMatchScore(panName: String?, request: FaceMatchScoreRequest?): ApiResult {
        return try {
            val response = api.getFaceMatchScore(panName, request)
            // Unlike the other methods, this one checks the body before using it. A 2xx response
            // with a null body goes to the error branch with the HTTP code kept.
            if (response.isSuccessful && response.body() != null) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    // A null body becomes "", which fails to parse and still ends in the generic
                    // message and a Sentry report.
                    JSONObject(errorBodyString ?: "")
                        .getString("responseMessage")
                } catch (e: Exception) {
                    val exp = ApiException(
                        "Failed to parse error response, apiEndPoint:user-kyc/face-match/score, responseCode: ${response.code()}, cause:${e.localizedMessage}",
                        e
                    )
                    try {
                        // Attach the stored user id to the crash report
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(exp, ExceptionScopeCallback(userId, exp))
                    } catch (e2: Exception) {}

                    "Something went wrong"
                }
                ErrorResult(message, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            // The fallback text here is "Network error", not "Unknown error", when the exception
            // has no message.
            ErrorResult(e.localizedMessage ?: "Network error", null, null)
        }
    }

    suspend fun requestSigningOtp(loanId: String?): ApiResult {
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
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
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
    suspend fun getBankAccounts(customerId: String?): ApiResult {
        return try {
            // A null customerId throws here and returns an ErrorResult without a request being
            // sent.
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
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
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

    suspend fun getBanks(bankKey: String?): ApiResult {
        return try {
            val response = api.getBanks(bankKey)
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
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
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

    suspend fun getCustomerProfile(customerId: String?): ApiResult {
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
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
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
     * Takes no input, so only a transport failure or a null success body can reach the outer
     * catch.
     */
    suspend fun getScreens(): ApiResult {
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
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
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

}
