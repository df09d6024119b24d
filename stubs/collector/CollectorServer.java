package collector;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small working replacement of the analytics SDK's collector, for runs and tests on this machine.
 * It listens on 127.0.0.1 and takes what the SDK's NetworkRepository sends: POST /events/<app key>
 * with {"iv", "data"} (PayloadEncryptor's AES/GCM with a 128-bit tag, the key the MD5 of the app
 * key, both in hex), which it decrypts, and POST /events/raw with a plain JSON body. It keeps each
 * JSON under its app key ("raw" for raw bodies) and answers 200; a body it cannot read gets 400.
 * The SDK reaches it through the manifest meta-data com.alvarel.caterpillar.analytics.COLLECTOR_URL.
 */
public final class CollectorServer {
    private static final Map<String, List<String>> KEPT = new HashMap<>();
    private static HttpServer server;

    private CollectorServer() {
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        KEPT.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/events/", CollectorServer::handle);
        // Requests are answered on their own threads, so that stop() under the lock never waits on one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The JSON bodies kept under the app key, oldest first. */
    public static synchronized List<String> received(String appKey) {
        return new ArrayList<>(KEPT.getOrDefault(appKey, List.of()));
    }

    /** Standalone start: {@code java -cp ... collector.CollectorServer [port]} (8094, the manifest's, by default). */
    public static void main(String[] args) throws IOException {
        System.out.println("Collector listening at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8094));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String appKey = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/events/".length()), "UTF-8");
            if (!"POST".equals(exchange.getRequestMethod()) || appKey.isEmpty()) {
                code = 404;
            } else {
                String json = appKey.equals("raw") ? body : decrypt(appKey, JsonParser.parseString(body).getAsJsonObject());
                JsonParser.parseString(json);
                synchronized (CollectorServer.class) {
                    KEPT.computeIfAbsent(appKey, k -> new ArrayList<>()).add(json);
                }
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            code = 400;
        }
        byte[] reply = (code == 200 ? "{\"status\":\"ok\"}" : "{\"status\":\"error\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String decrypt(String appKey, JsonObject sealed) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("MD5").digest(appKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, HexFormat.of().parseHex(sealed.get("iv").getAsString())));
        byte[] plain = cipher.doFinal(HexFormat.of().parseHex(sealed.get("data").getAsString()));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
