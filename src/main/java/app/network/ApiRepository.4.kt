package app.network

import com.mirofen.models.ConfirmAadhaarwithOTPRequest
import com.mirofen.models.ConfirmPanRequest
import com.mirofen.models.ExistingAccount
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import app.collections.HeaderUtils
import io.sentry.w1_2
import io.sentry.internal.debugmeta.c_2
import org.json.JSONObject

/**
 * Repository that wraps the network APIs.
 * It holds the suspending calls that confirm Aadhaar and PAN, create the customer
 * application and workflow, verify email and capture bank details, and maps their
 * responses and errors to results.
 */
class ApiRepository(
    private val api: LoanApi,
    private val authApi: AppVersionApi,

    ) {


    suspend fun confirmAadhaar(
        token: String?,
        request: ConfirmAadhaarwithOTPRequest
    ): ApiResult {
        return try {
            // A null token skips the request entirely, so the response stays null and the error
            // branch runs with a null status code.
            val response = token?.let { api.confirmAadhaar(it, request) }

            if (response?.isSuccessful == true) {
                // A successful response is expected to carry a body. A null body throws here and
                // is reported through the outer catch.
                SuccessResult(response.body()!!)
            } else {
                // The error body can be read only once, so it is held in a local and reused both
                // for parsing and as the raw error JSON.
                val errorString = response?.errorBody()?.string()

                // The server's "responseMessage" field is shown to the user. A body that is
                // missing, not JSON, or lacks the field is logged and replaced with a generic
                // message.
                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    e.logToSentry("Failed to parse error response, apiEndPoint:user-kyc/confirm-aadhaar, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                // The status code and raw error string are passed along so callers can react to
                // specific failures beyond the display message.
                ErrorResult(
                    errorMessage = userMessage!!,
                    errorJsonStr = errorString,
                    statusCode = response?.code()
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call itself, such as network failures, become an error
            // result with no status code or raw body, so callers never see a thrown exception.
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun confirmPan(
        token: String?,
        request: ConfirmPanRequest
    ): ApiResult {
        return try {
            // Same flow as the Aadhaar confirmation: no token means no request, and every failure
            // path returns an error result.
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
                    errorMessage = userMessage!!,
                    errorJsonStr = errorString,
                    statusCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun createCustomerApplication(
        token: String?,
        request: UpdateLocationUpdateRequest
    ): ApiResult {
        return try {
            val response = token?.let { api.createCustomerApplication(it, request) }

            if (response?.isSuccessful == true) {
                // As in the other calls, a success without a body ends up as an error result from
                // the outer catch.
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
                    errorMessage = userMessage!!,
                    errorJsonStr = errorString,
                    statusCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun createCustomerWorkflow(
        token: String?
    ): ApiResult {
        return try {
            val response = token?.let { api.createCustomerWorkflow(it) }

            if (response?.isSuccessful == true) {

                // Headers are read only on success. Error results for this call carry no headers.
                val headers = response.headers()
                val headersMap = HeaderUtils.toMap(headers)
                // Only the workflow call keeps the response headers, converted to a map so callers
                // can read them alongside the body.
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
                    errorMessage = userMessage!!,
                    errorJsonStr = errorString,
                    statusCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun verifyEmail(
        token: String?,
        email: String?
    ): ApiResult {
        return try {
            // The email is forced non-null only when a token is present. A null email then throws
            // and is turned into an error result by the outer catch.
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
                    errorMessage = userMessage!!,
                    errorJsonStr = errorString,
                    statusCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun captureBankDetails(
        token: String?,
        account: ExistingAccount
    ): ApiResult {
        return try {
            val response = token?.let { api.captureBankDetails(it, account) }

            if (response?.isSuccessful == true) {
                SuccessResult(response.body()!!)
            } else {
                val errorString = response?.errorBody()?.string()

                val userMessage = try {
                    JSONObject(errorString).getString("responseMessage")
                } catch (e: Exception) {
                    e.logToSentry("Failed to parse error response, apiEndPoint:user-kyc/capture-bank-details, responseCode: ${response?.code()}, cause:${e.localizedMessage}")
                    "Something went wrong"
                }

                ErrorResult(
                    errorMessage = userMessage!!,
                    errorJsonStr = errorString,
                    statusCode = response?.code()
                )
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unknown error")
        }
    }

    /** Reports an unparsable error response to Sentry together with the stored user id. */
    private fun Exception.logToSentry(message: String) {
        // The failure message is wrapped together with the original parse exception, so the report
        // keeps both the endpoint context and the root cause.
        val exception = ApiException(message, this)
        // Any failure while looking up the user id or sending the report is swallowed, so logging
        // can never replace the error result being built.
        try {
            val userId = c_2(AppSupport.appContext, 8).A("userId")
            w1_2.a(exception, ExceptionScopeCallback(userId, exception))
        } catch (e: Exception) {
            // Reporting is best effort; failures are ignored.
        }
    }


}
