package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.HiltApplicationBase;
import com.mirofen.models.CustomerStateResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A repository call through the app's OkHttp client (with NetworkErrorInterceptor), Retrofit and
 * ApiRepository against a small in-test HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryNetworkTest {
    /**
     * The server's handler thread reads this field while the test thread sets it, so it is
     * volatile. The default sends no response at all.
     */
    private HttpServer server;
    private volatile Consumer<HttpExchange> answer = exchange -> { };
    /**
     * Exchanges are added on the server's thread and read on the test thread, hence a concurrent
     * list.
     */
    private final List<HttpExchange> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; repository() reads it back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange);
            answer.accept(exchange);
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private ApiRepository repository() {
        HiltApplicationBase app = new HiltApplicationBase() { };
        OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(new NetworkErrorInterceptor(app));
        // provideRetrofit reads the URL from the app's resources; here it is the test server's.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return NetworkModule.INSTANCE.provideApiRepository(
                NetworkModule.INSTANCE.provideLoanApi(retrofit),
                NetworkModule.INSTANCE.provideAppVersionApi(retrofit));
    }

    private static void reply(HttpExchange exchange, int code, String json) {
        try {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count of the UTF-8 body, not the character count. It must be
            // sent before the body is written.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // The answer is a Consumer, which cannot throw a checked exception.
            throw new RuntimeException(e);
        }
    }

    private ApiResult<?> customerState(String token) throws InterruptedException {
        ApiRepository repository = repository();
        // runBlocking lets Java call the suspend function: the lambda hands it the continuation,
        // and the call blocks until the result is in.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getCustomerState(token, continuation));
    }

    @Test
    public void customerStateComesBackAsSuccessWithTheTokenAndARequestId() throws Exception {
        answer = exchange -> reply(exchange, 200, "{\"requestId\":\"r-1\",\"responseCode\":0,\"responseMessage\":\"OK\"}");

        ApiResult<?> result = customerState("token-1");

        assertTrue(String.valueOf(result), result instanceof SuccessResult);
        CustomerStateResponse data = (CustomerStateResponse) ((SuccessResult<?>) result).getData();
        assertEquals("OK", data.getResponseMessage());
        assertEquals("r-1", data.getRequestId());
        assertEquals(1, requests.size());
        HttpExchange request = requests.get(0);
        assertEquals("/customer/state", request.getRequestURI().getPath());
        assertEquals("token-1", request.getRequestHeaders().getFirst("xcc-auth"));
        // A missing header makes getFirst return null, and the test then fails on isBlank.
        assertTrue(!request.getRequestHeaders().getFirst("request-id").isBlank());
        assertEquals("application/json", request.getRequestHeaders().getFirst("Content-Type"));
    }

    @Test
    public void aDroppedConnectionComesBackAsTheErrorCase() throws Exception {
        // The server hangs up without an answer.
        answer = HttpExchange::close;

        ApiResult<?> result = customerState("token-1");

        assertTrue(String.valueOf(result), result instanceof ErrorResult);
        ErrorResult error = (ErrorResult) result;
        assertEquals("Unstable Network Connection", error.getResponseMessage());
        assertNull(error.getResponseCode());
        assertNull(error.getErrorBody());
    }

    @Test
    public void aServerErrorKeepsItsMessageCodeAndBody() throws Exception {
        String body = "{\"responseMessage\":\"PAN does not match\"}";
        answer = exchange -> reply(exchange, 422, body);

        ApiResult<?> result = customerState("token-1");

        // The message comes from the body's responseMessage field, and the body itself is kept as
        // sent.
        assertEquals(new ErrorResult("PAN does not match", body, 422), result);
    }
}
