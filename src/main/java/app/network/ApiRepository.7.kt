package app.network

import com.mirofen.models.FetchAadharRequest
import com.mirofen.models.LoanSummaryRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2
import org.json.JSONObject

// Wraps the loan and app-version API calls and turns their responses and failures into ApiResult values.
class ApiRepository(
    val api: LoanApi,
    val authApi: AppVersionApi
) {
    /**
     * A null authToken skips the call entirely, so the result is an Error with a null errorCode
     * and errorBody. The parse below then fails and gets reported like any unreadable error body.
     */
    suspend fun initKyc(authToken: String?,data: FetchAadharRequest): ApiResult {
        return try {
            val response = authToken?.let { api.initKyc(it,data) }

            // A null response and a non-2xx response both take the error branch, so callers tell
            // them apart only by errorCode being null.
            if (response != null && response.isSuccessful) {
                // ✅ Success
                ApiResult.Success(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                // This message is kept whenever the error body is missing, is not JSON, or has no
                // "responseMessage" string, because getString throws in that case.
                var message = "Something went wrong"

                try {
                    // The error body is read once and held in errorBody, because an OkHttp
                    // response body can be consumed only once. The same text is parsed here and
                    // also returned in the Error.
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    // The endpoint and HTTP code in this text are the only context the report
                    // carries about which call failed.
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/init-kyc, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    // Reporting is wrapped on its own so that a failure while building or sending
                    // the report never replaces the Error result below.
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).A(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        // If the value above is null this throws IllegalArgumentException, which
                        // the catch just below swallows.
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }

                // The Error is built whether or not the error JSON parsed, so the caller always
                // gets the HTTP code when a response exists.
                ApiResult.Error(
                    message = message,
                    errorCode = response?.code(),
                    errorBody = errorBody
                )
            }

        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ApiResult.Error(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * This follows the same flow as initKyc. A null token yields an Error with no code, and an
     * unparseable error body is reported under loan-document/view/LOAN_AGREEMENT.
     */
    suspend fun getLoanAgreement(authToken: String?): ApiResult {
        return try {
            val response = authToken?.let { api.getLoanAgreement(it) }
    
            // A successful response with an empty body makes the !! below throw, and the outer
            // catch turns that into an Error carrying the exception message.
            if (response != null && response.isSuccessful) {
                // ✅ Success
                ApiResult.Success(response.body()!!)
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
                            c_2(context, 8).A(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }
    
                ApiResult.Error(
                    message = message,
                    errorCode = response?.code(),
                    errorBody = errorBody
                )
            }
    
        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ApiResult.Error(e.localizedMessage ?: "Unknown error")
        }
    }

   /**
    * No token is needed here, so the response is never null and errorCode is always set on
    * failure.
    */
   suspend fun checkAppVersion(): ApiResult {
    return try {
        val response = authApi.getAppVersion()

        // A 2xx response with a null body throws at the !! and ends in the outer catch rather than
        // returning Success.
        if (response.isSuccessful) {
            // ✅ Success
            ApiResult.Success(response.body()!!)
        } else {
            // ❌ Failure — try to parse real error JSON from server
            val errorBody = response.errorBody()?.string()
            var message = "Something went wrong"

            try {
                val jsonObject = JSONObject(errorBody)
                message = jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                // Without a token there is no null-response path, so every report from here has a
                // real response code.
                val apiException = ApiException("Failed to parse error response, apiEndPoint:auth/app-version, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                try {
                    val context = AppSupport.appContext
                    val userId =
                        c_2(context, 8).A(
                            "userId",
                        )
                    val sentry =
                        w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                    requireNotNull(sentry)
                } catch (e: java.lang.Exception) {
                    // failures while reporting are ignored
                }
            }

            ApiResult.Error(
                message = message,
                errorCode = response.code(),
                errorBody = errorBody
            )
        }

    } catch (e: Exception) {
        // ❌ Network exception (no internet, timeout, etc.)
        ApiResult.Error(e.localizedMessage ?: "Unknown error")
    }
}

/**
 * This repeats the getLoanAgreement flow for the key fact statement. It posts data only when
 * authToken is non-null.
 */
suspend fun getKeyFactStatement(authToken: String?,data: LoanSummaryRequest): ApiResult {
    return try {
        val response = authToken?.let { api.getKeyFactStatement(it,data) }

        if (response != null && response.isSuccessful) {
            // ✅ Success
            ApiResult.Success(response.body()!!)
        } else {
            // ❌ Failure — try to parse real error JSON from server
            val errorBody = response?.errorBody()?.string()
            var message = "Something went wrong"

            try {
                val jsonObject = JSONObject(errorBody)
                message = jsonObject.getString("responseMessage")
            } catch (e: Exception) {
                // The endpoint label is only written into the report, so it must be kept in step
                // with the real path by hand.
                val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-document/view/KEY_FACT_STATEMENT, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                try {
                    val context = AppSupport.appContext
                    val userId =
                        c_2(context, 8).A(
                            "userId",
                        )
                    val sentry =
                        w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                    requireNotNull(sentry)
                } catch (e: java.lang.Exception) {
                    // failures while reporting are ignored
                }
            }

            ApiResult.Error(
                message = message,
                errorCode = response?.code(),
                errorBody = errorBody
            )
        }

    } catch (e: Exception) {
        // ❌ Network exception (no internet, timeout, etc.)
        ApiResult.Error(e.localizedMessage ?: "Unknown error")
    }
}

    /**
     * This follows the same null-token and error-parse rules as the methods above. Failures are
     * reported under loan/get-disbursal-details.
     */
    suspend fun getDisbursalDetails(authToken: String?): ApiResult {
        return try {
            val response = authToken?.let { api.getDisbursalDetails(it) }
    
            if (response != null && response.isSuccessful) {
                // ✅ Success
                ApiResult.Success(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                var message = "Something went wrong"
    
                try {
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan/get-disbursal-details, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).A(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }
    
                ApiResult.Error(
                    message = message,
                    errorCode = response?.code(),
                    errorBody = errorBody
                )
            }
    
        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ApiResult.Error(e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * A null token means the offer is never sent, and the caller receives an Error with a null
     * errorCode.
     */
    suspend fun acceptLoanOffer(authToken: String?,data: LoanSummaryRequest): ApiResult {
        return try {
            val response = authToken?.let { api.acceptLoanOffer(it,data) }
    
            if (response != null && response.isSuccessful) {
                // ✅ Success
                ApiResult.Success(response.body()!!)
            } else {
                // ❌ Failure — try to parse real error JSON from server
                val errorBody = response?.errorBody()?.string()
                var message = "Something went wrong"
    
                try {
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("responseMessage")
                } catch (e: Exception) {
                    // The report text includes the HTTP code, so a failed acceptance can be told
                    // apart from an unreadable error body on a success-range code.
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-offer/acceptance, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val context = AppSupport.appContext
                        val userId =
                            c_2(context, 8).A(
                                "userId",
                            )
                        val sentry =
                            w1_2.a(apiException, ExceptionScopeCallback(userId, apiException))
                        requireNotNull(sentry)
                    } catch (e: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                }
    
                ApiResult.Error(
                    message = message,
                    errorCode = response?.code(),
                    errorBody = errorBody
                )
            }
    
        } catch (e: Exception) {
            // ❌ Network exception (no internet, timeout, etc.)
            ApiResult.Error(e.localizedMessage ?: "Unknown error")
        }
    }
}
