/*
 * An OkHttp interceptor that tags every outgoing request with a JSON content type and a fresh
 * request id. It returns responses unchanged. On a 401 it also posts a DispatchRunnable to the
 * main thread. Any exception from the rest of the chain is mapped to a short error type and
 * wrapped in an ApiErrorException. That exception goes through w1_2.a, and the original is then
 * rethrown as an IOException.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.di.HiltApplicationBase
import com.mirofen.utils.ApiErrorException
import com.mirofen.utils.AppSupport
import com.mirofen.utils.ExceptionScopeCallback
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2
import app.tasks3.DispatchRunnable
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.UUID
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkErrorInterceptor(val context: HiltApplicationBase) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {


        val request = chain.request()
        // A new id is made for each intercept call; it goes both into the header and into the
        // failure message and map, linking a failed call to its report.
        val uniqueID : String = UUID.randomUUID().toString()
        // header replaces any existing value with the same name, so a caller's own Content-Type or
        // request-id is overwritten; the method and body are carried over as they were.
        val requestWithId: Request = request.newBuilder()
            .header("Content-Type", "application/json" )
            .header("request-id", uniqueID)
            .method(request.method, request.body)
            .build()
        // Only the encoded path is kept, without host or query, as the endpoint tag.
        val endpoint = requestWithId.url.encodedPath

        try {
            val response = chain.proceed(requestWithId)
            // The 401 response is still returned to the caller; the runnable is posted to the main
            // looper so it runs on the main thread, not on this network thread.
            if (response.code == 401) { //http unauthorized or 401 client error
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).post(DispatchRunnable(15, context))
            }

            return response

        } catch (e: Exception) {
            // Order matters because the first match wins: ConnectException, NoRouteToHostException
            // and PortUnreachableException come before their parent SocketException;
            // SocketTimeoutException precedes InterruptedIOException; the SSL subtypes precede
            // SSLException; IOException is last among IO types. A SocketException whose message
            // contains "connection reset" in any case becomes connection_reset. Non-IO exceptions
            // other than URISyntaxException fall to network_error.
            val exceptionType = when (e) {
                is ConnectException -> "connection_refused"
                is NoRouteToHostException -> "no_route_to_host"
                is PortUnreachableException -> "port_unreachable"
                is SocketTimeoutException -> "timeout"
                is SocketException -> if (e.message?.let { it.contains("Connection reset", true) } == true) "connection_reset" else "socket_error"
                is UnknownHostException -> "dns_failed"
                is UnknownServiceException -> "unknown_service"
                is SSLHandshakeException -> "ssl_handshake_error"
                is SSLPeerUnverifiedException -> "ssl_peer_unverified"
                is SSLException -> "ssl_error"
                is MalformedURLException -> "invalid_url"
                is ProtocolException -> "protocol_error"
                is URISyntaxException -> "invalid_uri"
                is EOFException -> "unexpected_eof"
                is InterruptedIOException -> "io_interrupted"
                is IOException -> "io_error"
                else -> "network_error"
            }
            // For example dns_failed becomes "dns failed" for the readable message, while the map
            // below keeps the underscored form.
            val reason = exceptionType.replace("_", " ") // Replace "_" with " "
            val cause = e.cause?.toString() ?: "N/A" // Show cause if available
            // An unknown host might yield "dns failed, error: <message> cause:N/A [Request ID:
            // <uuid>]".
            val message =
                "$reason, error: ${e.localizedMessage } cause:$cause [Request ID: $uniqueID]"
            // The original exception is passed as the cause, so its stack trace is kept alongside
            // the tags.
            val em = ApiErrorException(
                message,
                "Network",
                mapOf(
                    Pair("Request ID", uniqueID),
                    Pair("api_endpoint", endpoint),
                    Pair("http_method", requestWithId.method),
                    Pair("error_type", exceptionType)
                ),
                e
            )
            // Any exception thrown here is swallowed, so this step can never stop the IOException
            // below from being thrown.
            try {
                w1_2.a(em, ExceptionScopeCallback(c_2(AppSupport.appContext, 8).getString("userId"), em))
            }catch (e: Exception){

            }
            // Every caught exception, IO or not, leaves as an IOException with the same message,
            // which matches the @Throws declaration; the original stays reachable as the cause.
            throw IOException("Unstable Network Connection",e)
        }
    }
}
