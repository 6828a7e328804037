/*
 * Declares the app's HTTP calls for customer state, KYC steps, bank accounts, pay-in, loans and
 * loan documents as Retrofit requests in the Java form of Kotlin suspend functions. Each takes a
 * Continuation last and returns Object, which is either the finished Response or the
 * coroutine-suspended marker. All but three calls send the session token in the xcc-auth header.
 * Because bodies come wrapped in Response, a non-2xx status arrives as a Response whose
 * isSuccessful() is false, while transport failures are thrown to the caller. Over half of the
 * calls answer with the shared CustomerStateResponse model.
 */
package app.network;

import com.mirofen.models.AccountRequest;
import com.mirofen.models.AlternateLoanAppResponse;
import com.mirofen.models.BankResponse;
import com.mirofen.models.ConfirmAadhaarwithOTPRequest;
import com.mirofen.models.ConfirmAadharOTPRequest;
import com.mirofen.models.ConfirmPanRequest;
import com.mirofen.models.CustomerProfileResponse;
import com.mirofen.models.CustomerStateResponse;
import com.mirofen.models.DynamicContentResponse;
import com.mirofen.models.EmailValidationResponse;
import com.mirofen.models.ExistingAccount;
import com.mirofen.models.FaceMatchScoreRequest;
import com.mirofen.models.FaceMatchScoreResponse;
import com.mirofen.models.FetchAadharRequest;
import com.mirofen.models.FullRequest;
import com.mirofen.models.GetBankDetailsResponse;
import com.mirofen.models.GetCKYCOTPResponse;
import com.mirofen.models.InAppURLResponse;
import com.mirofen.models.LoanDetailsResposne;
import com.mirofen.models.LoanDisbursalResponse;
import com.mirofen.models.LoanDocumentResponse;
import com.mirofen.models.LoanHistoryRequest;
import com.mirofen.models.LoanHistoryResponse;
import com.mirofen.models.LoanMetaDataResponse;
import com.mirofen.models.LoanRepaymentModel;
import com.mirofen.models.LoanSummaryRequest;
import com.mirofen.models.MobileNumberRequest;
import com.mirofen.models.MobileNumberResponse;
import com.mirofen.models.OtpVerifyRequest;
import com.mirofen.models.PayInResponseModel;
import com.mirofen.models.SelfieScoreRequest;
import com.mirofen.models.SubmitDocumentOTP;
import com.mirofen.models.SubmitOTPRequest;
import com.mirofen.models.SubmitOTPResponse;
import com.mirofen.models.UpdateLocationUpdateRequest;
import com.mirofen.models.UpdatePANRequest;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoanApi {
    /**
     * Takes nothing but the token, so the customer is identified solely by the xcc-auth header;
     * its reply uses the same CustomerStateResponse model as the POST step calls.
     */
    @GET("customer/state")
    Object getCustomerState(
            @Header("xcc-auth") String token,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * in the base URL, whereas slashless paths are appended to it: with a base URL ending in
     * /api/, this reaches /customer/profile while customer/state reaches /api/customer/state.
     * Every other path here that begins with a slash follows the same rule.
     */
    @GET("/customer/profile")
    Object getCustomerProfile(
            @Header("xcc-auth") String token,
            Continuation<? super Response<CustomerProfileResponse>> cont
    );

    @GET("loan/get-disbursal-details")
    Object getDisbursalDetails(
            @Header("xcc-auth") String token,
            Continuation<? super Response<LoanDisbursalResponse>> cont
    );

    /**
     * Posts an UpdateLocationUpdateRequest, the same body type that submitInitialAppPermission
     * sends to the consent endpoint, so a change to that model affects both calls.
     */
    @POST("customer/create-customer-application")
    Object createCustomerApplication(
            @Header("xcc-auth") String token,
            @Body UpdateLocationUpdateRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    /**
     * Bodyless GET paired by path with submitCkycOtp below; both paths begin with a slash, so both
     * resolve from the host root.
     */
    @GET("/ckyc/get-otp")
    Object getCkycOtp(
            @Header("xcc-auth") String token,
            Continuation<? super Response<GetCKYCOTPResponse>> cont
    );

    @POST("/ckyc/submit-otp")
    Object submitCkycOtp(
            @Header("xcc-auth") String token,
            @Body OtpVerifyRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    /**
     * POST with no body and no parameter other than the token.
     */
    @POST("customer/create-customer-workflow")
    Object createCustomerWorkflow(
            @Header("xcc-auth") String token,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("customer/work-flow-module-error/{errorStep}")
    Object reportWorkflowError(
            @Header("xcc-auth") String token,
            @Path("errorStep") String errorStep,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    @POST("user-kyc/init-kyc")
    Object initKyc(
            @Header("xcc-auth") String token,
            @Body FetchAadharRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    @POST("user-kyc/authenticate-okyc")
    Object authenticateOkyc(
            @Header("xcc-auth") String token,
            @Body ConfirmAadharOTPRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    /**
     * This and the next call name the stage in the path, one endpoint per stage, rather than
     * taking it as a parameter like reportWorkflowError; both are bodyless POSTs returning
     * customer state.
     */
    @POST("customer/move-back-from/confirm-pan")
    Object moveBackFromConfirmPan(
            @Header("xcc-auth") String token,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("customer/move-back-from/authenticate-okyc")
    Object moveBackFromAuthenticateOkyc(
            @Header("xcc-auth") String token,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("user-kyc/confirm-aadhaar")
    Object confirmAadhaar(
            @Header("xcc-auth") String token,
            @Body ConfirmAadhaarwithOTPRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    /**
     * This call and initiateOtp carry no xcc-auth header; along with getDynamicContent they are
     * the only such calls here, and each answers with its own model rather than customer state.
     */
    @POST("auth/submit-otp")
    Object submitAuthOtp(
            @Body SubmitOTPRequest body,
            Continuation<? super Response<SubmitOTPResponse>> cont
    );
    @POST("auth/initiate-otp")
    Object initiateOtp(
            @Body MobileNumberRequest body,
            Continuation<? super Response<MobileNumberResponse>> cont
    );
    /**
     * The email is sent as a URL-encoded query parameter on a GET; if email is null, Retrofit
     * leaves the parameter out of the URL entirely.
     */
    @GET("customer/verify-email")
    Object verifyEmail(
            @Header("xcc-auth") String token,
            @Query("email") String email,
            Continuation<? super Response<EmailValidationResponse>> cont
    );

    @POST("user-kyc/personal-details")
    Object submitPersonalDetails(
            @Header("xcc-auth") String token,
            @Body FullRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    /**
     * The data key PERSONAL_DETAILS is fixed in the path; getInAppUrls and getAlternateLoanApps
     * read other keys from the same static-content route, the former through a host-root path.
     */
    @GET("static-content/get-data/PERSONAL_DETAILS")
    Object getPersonalDetailsMetaData(
            @Header("xcc-auth") String token,
            Continuation<? super Response<LoanMetaDataResponse>> cont
    );

    /**
     * Bodyless POST whose reply is a PayInResponseModel rather than customer state.
     */
    @POST("payin/initiate")
    Object initiatePayIn(
            @Header("xcc-auth") String token,
            Continuation<? super Response<PayInResponseModel>> cont
    );
    @GET("/static-content/get-data/IN_APP_WEB_URLS")
    Object getInAppUrls(
            @Header("xcc-auth") String token,
            Continuation<? super Response<InAppURLResponse>> cont
    );

    @GET("banks")
    Object getBanksList(
            @Header("xcc-auth") String token,
            Continuation<? super Response<BankResponse>> cont
    );


    /**
     * Shares its path with captureBankAccount below, but serialises an ExistingAccount instead of
     * an AccountRequest; the body type chosen decides which JSON shape reaches the one endpoint.
     */
    @POST("user-kyc/capture-bank-details")
    Object captureBankDetails(
            @Header("xcc-auth") String token,
            @Body ExistingAccount body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @GET("loan/get-loan-details")
    Object getLoanRepaymentDetails(
            @Header("xcc-auth") String token,
            Continuation<? super Response<LoanRepaymentModel>> cont
    );
    @POST("user-kyc/capture-selfie")
    Object captureSelfie(
            @Header("xcc-auth") String token,
            @Body SelfieScoreRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("user-kyc/confirm-pan")
    Object confirmPan(
        @Header("xcc-auth") String xccAuth,
        @Body ConfirmPanRequest confirmPanRequest,
        Continuation<? super Response<CustomerStateResponse>> cont
    );

    @POST("user-kyc/fetch-pan")
    Object fetchPan(
            @Header("xcc-auth") String token,
            @Body UpdatePANRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("log-app-consent/initial-app-permission")
    Object submitInitialAppPermission(
            @Header("xcc-auth") String token,
            @Body UpdateLocationUpdateRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

    @POST("user-kyc/capture-bank-details")
    Object captureBankAccount(
            @Header("xcc-auth") String token,
            @Body AccountRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    /**
     * Host-root path, unlike the relative banks call above, and it returns GetBankDetailsResponse
     * rather than BankResponse.
     */
    @GET("/customer/bank-accounts")
    Object getBankAccounts(
            @Header("xcc-auth") String token,
            Continuation<? super Response<GetBankDetailsResponse>> cont
    );


    @POST("loan/history")
    Object getLoanHistory(
            @Header("xcc-auth") String token,
            @Body LoanHistoryRequest body,
            Continuation<? super Response<LoanHistoryResponse>> cont
    );
    /**
     * loanId is URL-encoded into the path and must not be null, or Retrofit throws before sending;
     * the leading slash resolves this from the host root while getLoanHistory's relative
     * loan/history does not, so the two can reach different prefixes.
     */
    @GET("/loan/history/{loanId}")
    Object getLoanDetails(
            @Header("xcc-auth") String token,
            @Path("loanId") String loanId,
            Continuation<? super Response<LoanDetailsResposne>> cont
    );
    @POST("user-kyc/face-match/score")
    Object getFaceMatchScore(
            @Header("xcc-auth") String token,
            @Body FaceMatchScoreRequest body,
            Continuation<? super Response<FaceMatchScoreResponse>> cont
    );
    @POST("user-kyc/refresh-captcha")
    Object refreshCaptcha(
            @Header("xcc-auth") String token,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    /**
     * The primitive boolean cannot be null, so the query is always present, written as
     * isSuccessful=true or isSuccessful=false; confirmDigilockerRedirect below uses the same
     * pattern on its own path.
     */
    @POST("user-kyc/vkyc-redirect-confirmation")
    Object confirmVkycRedirect(
            @Header("xcc-auth") String token,
            @Query("isSuccessful") boolean isSuccessful,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("user-kyc/digilocker-redirect-confirmation")
    Object confirmDigilockerRedirect(
            @Header("xcc-auth") String token,
            @Query("isSuccessful") boolean isSuccessful,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    /**
     * The only call here taking neither token nor body; it reads from public-static-content
     * instead of the static-content routes used above.
     */
    @GET("public-static-content/screens")
    Object getDynamicContent(
            Continuation<? super Response<DynamicContentResponse>> cont
    );

    @POST("loan-offer/acceptance")
    Object acceptLoanOffer(
            @Header("xcc-auth") String token,
            @Body LoanSummaryRequest body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );
    /**
     * This and getSanctionLetter post a LoanSummaryRequest, while getLoanAgreement posts no body;
     * all three share the loan-document/view prefix and return LoanDocumentResponse, differing
     * only in the document key.
     */
    @POST("loan-document/view/KEY_FACT_STATEMENT")
    Object getKeyFactStatement(
            @Header("xcc-auth") String token,
            @Body LoanSummaryRequest body,
            Continuation<? super Response<LoanDocumentResponse>> cont
    );
    @POST("loan-document/view/LOAN_AGREEMENT")
    Object getLoanAgreement(
        @Header("xcc-auth") String xccAuth,
        Continuation<? super Response<LoanDocumentResponse>> cont
    );
    @POST("loan-document/view/SANCTION_LETTER")
    Object getSanctionLetter(
            @Header("xcc-auth") String token,
            @Body LoanSummaryRequest body,
            Continuation<? super Response<LoanDocumentResponse>> cont
    );
    @GET("static-content/get-data/AFFILIATE_MARK_LOAN_APPS")
    Object getAlternateLoanApps(
            @Header("xcc-auth") String token,
            Continuation<? super Response<AlternateLoanAppResponse>> cont
    );
    /**
     * Bodyless POST; submitDocumentSigningOtp below posts the SubmitDocumentOTP body to the
     * matching submit path, and both return customer state.
     */
    @POST("loan-document/generate-doc-signing-otp")
    Object generateDocSigningOtp(
        @Header("xcc-auth") String xccAuth,
        Continuation<? super Response<CustomerStateResponse>> cont
    );
    @POST("loan-document/submit-doc-signing-otp")
    Object submitDocumentSigningOtp(
            @Header("xcc-auth") String token,
            @Body SubmitDocumentOTP body,
            Continuation<? super Response<CustomerStateResponse>> cont
    );

}
