package ai.syvevia.faceclient.network;

import ai.syvevia.faceclient.utils.ErrorEvent;
import ai.syvevia.faceclient.utils.GlobalData;

import androidx.annotation.Keep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Class that handles all the requests that are done from the SDK. Any retries are done at a common place.
@Keep
public class RetryInterceptor implements Interceptor {

    private static final String TAG = RetryInterceptor.class.getSimpleName();
    private static RetryInterceptor instance = null;
    /**
     * Static and not volatile, so the flag is shared by every request on the instance and another
     * thread may not see a change right away.
     */
    private static boolean isCanceled = false;

    private final List<ErrorEvent> errorEventList;

    private RetryInterceptor() {
        errorEventList = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(ErrorEvent.values())));
    }

    /**
     * Shared single instance. Each call also clears the cancel flag, so a cancel only lasts until
     * the next getInstance call.
     */
    public static synchronized RetryInterceptor getInstance() {
        isCanceled = false;
        if (instance == null) {
            instance = new RetryInterceptor();
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request = chain.request();
        StringBuilder errorMsg = new StringBuilder();
        int i = 0;
        // At most three attempts (i = 0, 1, 2). The loop stops early once canceled, and then the
        // error collected so far is thrown.
        while (i <= 2 && !isCanceled) {
            try {
                // Closes the previous failed response before trying again so its connection is
                // freed. A response is only returned to the caller when it is successful.
                if (response != null) {
                    response.close();
                    response = null;
                }
                response = chain.proceed(request);
                if (response.isSuccessful()) {
                    return response;
                }
                /* All Ok codes are covered in above if condition,
                Here only retries will be handled for the codes received from server */
                if (!shouldRetry(response.code())) {
                    // A code that is not retryable ends the loop at once. The message starts with
                    // that code.
                    errorMsg.insert(0, "Response unsuccessful. Code : " + response.code());
                    response.close();
                    break;
                }
                // Each retry is added to the front of the message, so the last attempt ends up
                // first. After three 503s the message reads "Response unsuccessful. Code : 503, R1
                // : 503, R0 : 503".
                if (i < 2) {
                    errorMsg.insert(0, ", R" + i + " : " + response.code());
                } else {
                    errorMsg.insert(0, "Response unsuccessful. Code : " + response.code());
                }
            } catch (Throwable error) {
                String throwableErrorMsg = "";
                if (error.getLocalizedMessage() != null)
                    throwableErrorMsg = error.getLocalizedMessage();
                // A failure that gives no response counts as code 1006. It is only retried when
                // the server's retry list contains "1006".
                if (shouldRetry(1006)) {
                    if (i < 2) {
                        errorMsg.insert(0, ", R" + i + " : " + getErrorEvent(throwableErrorMsg));
                    } else {
                        errorMsg.insert(0, throwableErrorMsg);
                    }
                } else {
                    errorMsg.append(throwableErrorMsg);
                    break;
                }
            }
            i++;
            // Also runs after the third attempt, so a failure that uses every attempt waits a
            // further second before the exception is thrown.
            delayRetry();
        }
        // Reached only when no successful response was returned, whether attempts ran out, a
        // non-retryable code came back, or the request was canceled. A cancel before the first
        // attempt gives an empty message.
        throw new IOException(String.valueOf(errorMsg));
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    // Waits 1 sec before the next retry attempt
    private void delayRetry() {
        try {
            Thread.sleep(1000);
        } catch (Throwable throwable) {
            // interruption is ignored, the next attempt starts right away
        }
    }

    // This method returns a matching error event if present
    private String getErrorEvent(String errorMsg) {
        try {
            for (ErrorEvent errorEvent : errorEventList) {
                // Matching ignores case, and the first ErrorEvent in declaration order whose
                // keyword appears in the message wins.
                if (errorMsg.toLowerCase().contains(errorEvent.keyword.toLowerCase())) {
                    return errorEvent.name();
                }
            }
        } catch (Throwable error) {
            // falls back to the unknown error event
        }
        return "UNKNOWN_ERROR";
    }

    /* Method to check response code against the list of retry codes received from server.
    When no response is received (an exception is thrown), the code 1006 is checked, which marks a network error. */
    private boolean shouldRetry(int code) {
        // Returns false when GlobalData or its retry list is null, which means nothing gets
        // retried. Codes are compared as strings.
        return GlobalData.getInstance() != null &&
                GlobalData.getInstance().getRetryHttpCodes() != null &&
                GlobalData.getInstance().getRetryHttpCodes().contains(String.valueOf(code));
    }
}
