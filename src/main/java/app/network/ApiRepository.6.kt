package app.network

import com.mirofen.models.ConfirmAadharOTPRequest
import com.mirofen.models.LoanHistoryRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2
import org.json.JSONObject

class ApiRepository() {

    val api = RetrofitClient.apiService

    suspend fun getInAppWebUrls(token: String?): ApiResult {
        return try {
            // A null token throws here and is caught by the outer catch. The result is an
            // ErrorResult with a null code, and the message is "Unknown error" whenever the
            // exception carries no message.
            val response = api.getInAppUrls(token!!)
            if (response.isSuccessful) {
                // A successful response with no body, such as a 204, throws on the body() call
                // here. It ends in the outer catch with a null code instead of a SuccessResult.
                SuccessResult(response.body()!!, null)
            } else {
                // The error body can be read only once, so it is kept in this string and used both
                // for parsing the message and for the ErrorResult.
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    // If there is no error body, the string is null and JSONObject throws here.
                    // That case ends in the fallback message below, the same as a body that is not
                    // JSON or has no "responseMessage".
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:/static-content/get-data/IN_APP_WEB_URLS, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).A("userId")
                        w1_2.a(apiException, ExceptionScopeCallback(uId, apiException))
                    } catch (_: Exception) {

                    }
                    "Something went wrong"
                }
                // The message is never null here: it is either the parsed string or the literal
                // fallback.
                ErrorResult(message!!, errorBodyString, response.code())
            }
        } catch (e: Exception) {
            // This catch turns any thrown failure into an ErrorResult with no body and no code.
            // Callers can tell these apart from HTTP errors only by the null code.
            ErrorResult(e.localizedMessage ?: "Unknown error", null, null)
        }
    }

    suspend fun getLoanDetails(authorization: String?, loanId: String?): ApiResult {
        return try {
            // Both arguments are required; a null in either one ends in the outer catch without
            // any request being made.
            val response = api.getLoanDetails(authorization!!,loanId!!)
            if (response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:/loan/history/${loanId}, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).A("userId")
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

    suspend fun fetchLoanHistory(authorization: String?, body: LoanHistoryRequest?): ApiResult {
        return try {
            // Unlike the other calls, a null authorization or body is passed through to the API
            // rather than being checked first.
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
                        val uId = c_2(context, 8).A("userId")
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

    suspend fun getPersonalDetails(authorization: String?): ApiResult {
        return try {
            // With a null authorization no request is made, and the response stays null. The else
            // branch then reports a parse failure with a null responseCode and returns "Something
            // went wrong" with a null code.
            val response = authorization?.let { api.getPersonalDetailsMetaData(it) }
            if (response != null && response.isSuccessful) {
                SuccessResult(response.body()!!, null)
            } else {
                val errorBodyString = response?.errorBody()?.string()
                val message = try {
                    val jsonObj = JSONObject(errorBodyString)
                    jsonObj.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:static-content/get-data/PERSONAL_DETAILS, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    // Report the parse failure, tagged with the user id
                    try {
                        val context = AppSupport.appContext
                        val uId = c_2(context, 8).A("userId")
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

    suspend fun getCustomerState(userid: String?): ApiResult {
        return try {
            // A null userid skips the request and follows the same null-response path as
            // getPersonalDetails.
            val response = userid?.let {
                api.getCustomerState(it)
            }
            if (response != null && response.isSuccessful) {
                // Headers are turned into a map of name-value pairs, so a header sent twice keeps
                // only its last value; for example, two Set-Cookie lines leave only the second.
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
                        val uId = c_2(context, 8).A("userId")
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

    suspend fun requestCkycOtp(userId: String?): ApiResult {
        return try {
            // The userId is passed through as it is, even when null, so any rejection comes from
            // the API call itself rather than from a check here.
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
                        val uId = c_2(context, 8).A("userId")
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

    suspend fun authenticateOkyc(userId: String?, body: ConfirmAadharOTPRequest?): ApiResult {
        return try {
            // Only the userId is checked for null; a null body is still sent. A null userId skips
            // the request, and the ErrorResult then carries a null code.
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
                        val uId = c_2(context, 8).A("userId")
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

}
