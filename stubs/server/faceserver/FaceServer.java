// Stand-in for the face SDK vendor's liveness server (the base URL its SyveViaEnvironment names), on 127.0.0.1.
// It answers the capture config for the device it is told of, and the liveness verdict from the image it gets.
package faceserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * POST v1/liveness/config and v1/liveness/verify, with Basic client credentials. Clients are the
 * known id/secret pairs ({@link #addClient}; "mirofen" is known from the start).
 */
public final class FaceServer {
    public static final int PORT = 18082;
    /** Devices the vendor runs CameraX on; any other device gets the legacy camera API. */
    private static final List<String> CAMERAX_MODELS = Arrays.asList("Pixel 7", "Pixel 8", "SM-S911B");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, String> clients = new HashMap<>();
    private final AtomicInteger verdicts = new AtomicInteger();
    private JsonObject nextVerdict;

    private FaceServer(HttpServer server) {
        this.server = server;
        clients.put("mirofen", "mirofen-face-secret");
    }

    public static FaceServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FaceServer face = new FaceServer(http);
        http.createContext("/v1/liveness/config", face::config);
        http.createContext("/v1/liveness/verify", face::verify);
        http.start();
        return face;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("FaceServer on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }

    public synchronized void addClient(String clientId, String secret) {
        clients.put(clientId, secret);
    }

    /** Verdicts given so far. */
    public int verdictCount() {
        return verdicts.get();
    }

    /**
     * The checks of the next verdict that a test sets itself (for example "multiple_face_detected"
     * true): the scene in front of the camera, which a blank test frame can't show.
     */
    public synchronized void setNextVerdict(JsonObject fields) {
        nextVerdict = fields;
    }

    private void config(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        String clientIds = authorizedClient(exchange);
        if (body == null || clientIds == null || !body.has("client_id")) {
            send(exchange, 401, error("401", "Invalid client credentials"));
            return;
        }
        JsonObject config = cameraConfig(body);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("statusCode", "200");
        reply.addProperty("message", "Config fetched");
        if (body.has("is_prefetch") && body.get("is_prefetch").getAsBoolean()) {
            JsonObject map = new JsonObject();
            for (String id : body.get("client_id").getAsString().split(",")) {
                if (clients.containsKey(id)) map.add(id, config);
            }
            reply.add("result", map);
        } else {
            reply.add("result", config);
        }
        send(exchange, 200, reply);
    }

    /** The capture settings for the device the request describes. */
    private JsonObject cameraConfig(JsonObject body) {
        String model = body.has("model") ? body.get("model").getAsString() : "";
        JsonObject config = new JsonObject();
        config.addProperty("bounding_box_min_percent", "10");
        config.addProperty("bounding_box_max_percent", "80");
        config.addProperty("camera_min_angle", "60");
        config.addProperty("camera_max_angle", "120");
        config.addProperty("face_min_angle", "-15");
        config.addProperty("face_max_angle", "15");
        config.addProperty("camera_type", CAMERAX_MODELS.contains(model) ? "3" : "1");
        config.addProperty("camera_background_thread", "0");
        config.addProperty("capture_sensor_data", "no");
        config.addProperty("expiry_time", "3600");
        config.addProperty("mlkit_performance_mode", "1");
        config.addProperty("fallback", "yes");
        config.addProperty("trigger_type", "1");
        config.addProperty("http_code_retry", "");
        config.addProperty("log_state", "0");
        return config;
    }

    private void verify(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        if (body == null || authorizedClient(exchange) == null) {
            send(exchange, 401, error("401", "Invalid client credentials"));
            return;
        }
        BufferedImage image = null;
        try {
            if (body.has("person")) {
                // The SDK sends Base64 with line breaks (Base64.DEFAULT).
                byte[] bytes = Base64.getMimeDecoder().decode(body.get("person").getAsString());
                image = ImageIO.read(new ByteArrayInputStream(bytes));
            }
        } catch (IllegalArgumentException | IOException ignored) {
        }
        if (image == null) {
            send(exchange, 400, error("400", "person image could not be read"));
            return;
        }
        verdicts.incrementAndGet();
        JsonObject result = analyse(image, body);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("statusCode", "200");
        reply.addProperty("reqId", UUID.randomUUID().toString());
        reply.addProperty("modelVersion", "stand-in-1");
        reply.add("result", result);
        send(exchange, 200, reply);
    }

    /**
     * Brightness and contrast of the image decide low light and blur; an image of face size counts
     * as a live, aligned face. A verdict a test set replaces the checks it names.
     */
    private synchronized JsonObject analyse(BufferedImage image, JsonObject body) {
        long sum = 0;
        long sumSquares = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int luma = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                sum += luma;
                sumSquares += (long) luma * luma;
            }
        }
        double mean = (double) sum / count;
        double deviation = Math.sqrt(Math.max(0, (double) sumSquares / count - mean * mean));
        // Only size decides liveness here: any readable image of 48x48 or more passes as one live,
        // aligned face, whereas a real liveness service examines the face itself.
        boolean faceSized = image.getWidth() >= 48 && image.getHeight() >= 48;
        JsonObject result = new JsonObject();
        result.addProperty("is_live", faceSized);
        result.addProperty("liveness_confidence", faceSized ? 0.97 : 0.12);
        result.addProperty("person_image_correctly_identified", faceSized);
        result.addProperty("is_person_image_blurry", deviation < 10);
        result.addProperty("is_low_light_image", mean < 40);
        result.addProperty("eye_closed", false);
        result.addProperty("has_mask", false);
        result.addProperty("mask_confidence", 0.01);
        result.addProperty("is_face_aligned", faceSized);
        result.addProperty("multiple_face_detected", false);
        result.addProperty("is_face_occluded", false);
        result.addProperty("image_source", body.has("image_source") ? body.get("image_source").getAsString() : "");
        // A test hook a real service lacks: the checks set override the computed ones for the next
        // verdict only, then are cleared.
        if (nextVerdict != null) {
            for (String key : nextVerdict.keySet()) result.add(key, nextVerdict.get(key));
            nextVerdict = null;
        }
        return result;
    }

    /** The client id of a known id:secret Basic credential, else null. */
    private synchronized String authorizedClient(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) return null;
        String[] pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return pair.length == 2 && pair[1].equals(clients.get(pair[0])) ? pair[0] : null;
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) return null;
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "failure");
        reply.addProperty("statusCode", code);
        reply.addProperty("error", message);
        return reply;
    }

    private void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
