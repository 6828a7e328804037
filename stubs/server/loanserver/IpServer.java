// Stand-in for the public-IP lookup services the app asks before e-signing (IpJsonService, PublicIpService).
package loanserver;

import java.io.IOException;

/**
 * Answers with the caller's address as this server sees it: {"ip":"..."} for the JSON lookup
 * ("?format=json", IpJsonService) and the bare address as text for the plain one (GET "/",
 * PublicIpService). Any path is accepted, so both services can use one base URL.
 */
public final class IpServer {
    private final HttpStub http;

    private IpServer(int port) throws IOException {
        http = new HttpStub(port, IpServer::answer, "ip-server");
    }

    public static IpServer start(int port) {
        try {
            return new IpServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("IP server stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.port();
    }

    public void stop() {
        http.stop();
    }

    private static HttpStub.Reply answer(HttpStub.Request request) {
        if (!"GET".equals(request.method)) {
            return HttpStub.Reply.text(405, "text/plain; charset=utf-8", "GET only\n");
        }
        String ip = request.remoteAddress;
        if ("json".equals(request.param("format"))) {
            return HttpStub.Reply.text(200, "application/json; charset=utf-8", "{\"ip\":\"" + ip + "\"}");
        }
        return HttpStub.Reply.text(200, "text/plain; charset=utf-8", ip + "\n");
    }

    /** Starts on 18081, or on the port given as the first argument, and blocks. */
    public static void main(String[] args) throws InterruptedException {
        IpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("Public-IP stand-in on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }
}
