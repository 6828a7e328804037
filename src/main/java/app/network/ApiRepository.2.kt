package app.network

import app.collections.HeaderUtils
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.OtpVerifyRequest
import com.mirofen.models.SubmitDocumentOTP
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.utils.ApiException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.Sentry
import io.sentry.internal.debugmeta.c_2
import org.json.JSONObject

/**
 * Each method returns an ApiResult instead of throwing. Transport or unexpected failures become
 * Error with a null status code, and non-2xx responses become Error carrying the raw error body
 * and the HTTP code.
 */
class ApiRepository(val api: LoanApi) {

    suspend fun refreshCaptcha(mobNum: String?): ApiResult {
        return try {
            // A null mobile number skips the call entirely, so response stays null and the else
            // branch returns Error("Something went wrong", null, null) after reporting a parse
            // failure.
            val response = mobNum?.let { api.refreshCaptcha(it) }

            if (response?.isSuccessful == true) {
                val resHeader = HeaderUtils.toMap(response.headers())
                // The non-null assertion throws on a 2xx response with an empty body. The outer
                // catch turns that into an Error with the exception's message.
                ApiResult.Success(response.body()!!, resHeader)
            } else {
                // errorBody().string() reads the stream once, so rawJson is kept and passed along
                // instead of being read again.
                val rawJson = response?.errorBody()?.string()

                val errorMessage = try {
                    // JSONObject(null) or malformed JSON throws, and so does getString when
                    // "responseMessage" is absent or null. All of these fall through to the
                    // generic message below.
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {
                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/refresh-captcha, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        // The user id is looked up only when a parse failure is about to be
                        // reported. Any failure here or in Sentry is swallowed so that reporting
                        // can never replace the Error result.
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(userId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }

                ApiResult.Error(errorMessage, rawJson, response?.code())
            }
        } catch (e: Exception) {
            // localizedMessage may be null, for example for a bare NullPointerException, hence the
            // fallback text.
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ApiResult.Error(
                errorMessage = userFriendly,
                rawJsonError = null,
                statusCode = null
            )
        }

    }

    /**
     * Unlike refreshCaptcha, success here carries no response headers (null header map).
     */
    suspend fun sendOtp(request: MobileNumberRequest):ApiResult {
        return try {
            val response = api.initiateOtp(request)
            if(response.isSuccessful){
                // The assertion throws on a 2xx with no body, and the outer catch converts it to
                // an Error with a null status.
                ApiResult.Success(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint: auth/initiate-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val userId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(userId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                // response is non-null here, so the safe call only mirrors the other methods.
                ApiResult.Error(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ApiResult.Error(
                errorMessage = userFriendly,
                rawJsonError = null,
                statusCode = null
            )
        }
    }

    /**
     * userId is the path or request owner passed to the API. The id reported to Sentry is read
     * separately from storage, hence the distinct name reportUserId.
     */
    suspend fun submitDocumentOtp(userId: String, request: SubmitDocumentOTP):ApiResult {
        return try {
            val response = api.submitDocumentSigningOtp(userId, request)
            if(response.isSuccessful){
                ApiResult.Success(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint:loan-document/submit-doc-signing-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ApiResult.Error(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ApiResult.Error(
                errorMessage = userFriendly,
                rawJsonError = null,
                statusCode = null
            )
        }
    }

    /**
     * This method has the same error contract as sendOtp, with no headers on success.
     */
    suspend fun submitCkycOtp(userId: String, req: OtpVerifyRequest):ApiResult {
        return try {
            val response = api.submitCkycOtp(userId, req)
            if(response.isSuccessful){
                ApiResult.Success(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint:ckyc/submit-otp, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ApiResult.Error(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ApiResult.Error(
                errorMessage = userFriendly,
                rawJsonError = null,
                statusCode = null
            )
        }
    }

    suspend fun updateLocation(userId: String?, request: UpdateLocationUpdateRequest):ApiResult {
        return try {
            // A null userId skips the request. The result is an Error with null body and code, and
            // a parse-failure report is still sent to Sentry.
            val response = userId?.let { api.submitInitialAppPermission(it,request) }
            if(response?.isSuccessful==true){
                // This is one of only two methods, along with refreshCaptcha, that forward
                // response headers to the caller on success.
                val resHeader = HeaderUtils.toMap(response.headers())
                ApiResult.Success(response.body()!!,resHeader)
            }else{
                val rawJson = response?.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    // The endpoint name and code go into the report message so Sentry events can
                    // be told apart. The code may be null when no request was made.
                    val apiException = ApiException("Failed to parse error response, apiEndPoint: log-app-consent/initial-app-permission, responseCode: ${response?.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ApiResult.Error(errorMessage, rawJson, response?.code())

            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ApiResult.Error(
                errorMessage = userFriendly,
                rawJsonError = null,
                statusCode = null
            )
        }
    }

    /**
     * Both arguments are required despite being nullable. The !! operators throw a
     * NullPointerException, which the outer catch turns into an Error rather than a crash.
     */
    suspend fun confirmDigiLockerRedirect(userId: String?, b: Boolean?):ApiResult {
        return try {
            // This runs inside try, so a null userId or b never reaches the network.
            val response = api.confirmDigilockerRedirect(userId!!, b!!)
            if(response.isSuccessful){
                ApiResult.Success(response.body()!!, null)
            }else{
                val rawJson = response.errorBody()?.string()
                val errorMessage = try {
                    val jObjError = JSONObject(rawJson)
                    jObjError.getString("responseMessage")
                } catch (e: Exception) {

                    val apiException = ApiException("Failed to parse error response, apiEndPoint:user-kyc/digilocker-redirect-confirmation, responseCode: ${response.code()}, cause:${e.localizedMessage}", e)
                    try {
                        val reportUserId = c_2(AppSupport.appContext, 8).A("userId")
                        Sentry.captureException(apiException, ExceptionScopeCallback(reportUserId, apiException))
                    }
                    catch (e: Exception){
                        // Error reporting is best effort
                    }


                    "Something went wrong"
                }
                ApiResult.Error(errorMessage, rawJson, response?.code())
            }

        }catch (e: Exception) {
            val userFriendly: String = e.localizedMessage ?: "Unknown error"
            ApiResult.Error(
                errorMessage = userFriendly,
                rawJsonError = null,
                statusCode = null
            )
        }
    }

}
