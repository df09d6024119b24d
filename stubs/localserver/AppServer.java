package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysara.getcoinseasily.service.URLManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

/**
 * A small working replacement of the app's own API server, for runs and tests on this machine. It
 * listens on 127.0.0.1 only and speaks the app's protocol: a POST per request whose path is the
 * endpoint text of URLManager, the form fields "data" and "d_info" and the header "token", each a
 * 16-character key followed by the AES/ECB/PKCS5 cipher text in standard Base64, and a reply made
 * the same way from a fresh key and the JSON answer. ServerWork does the work behind each request.
 * Start it in-process with {@link #start(int)}, or standalone with {@link #main(String[])}.
 */
public final class AppServer {
    private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static ServerWork work;
    /** The raw (percent-encoded) path segment that the app sends, to the request index it stands for. */
    private static Map<String, Integer> routes;

    private AppServer() {
    }

    /**
     * Starts a fresh server (empty accounts, data from server-data.json) on 127.0.0.1 and the given
     * port (0 picks a free one); a server already running is stopped first. Returns the base URL to
     * give the app, such as "http://127.0.0.1:8080/".
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        work = new ServerWork(loadData());
        routes = learnRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AppServer::handle);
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

    /** Standalone start: {@code java -cp ... localserver.AppServer [port]} (8080 by default). */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("App server listening at " + url + " (set it as \"server_url\" in the app's store \"server\")");
    }

    /**
     * Asks the app's own URLManager for the endpoint text of every index that it maps and keeps the
     * raw segment that Retrofit sends for it (the text with "/", "%", control characters and the
     * like percent-encoded, as HttpUrl.Builder.addPathSegment does). Nothing is decoded. Where two
     * indices share one text (1015, 1027 and 1029; 1016 and 1026), the first mapped, the lowest,
     * wins; they cannot be told apart on the wire.
     */
    private static Map<String, Integer> learnRoutes() {
        Map<String, Integer> map = new HashMap<>();
        // Every code of URLManager has four digits but its five-digit 10017, which nothing sends.
        for (int index = 1000; index <= 1099; index++) {
            String endPoint = URLManager.getEndPoint(index);
            if (!endPoint.isEmpty()) {
                String path = HttpUrl.get("http://127.0.0.1/").newBuilder().addPathSegment(endPoint).build().encodedPath();
                map.putIfAbsent(path.substring(1), index);
            }
        }
        return map;
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("server-data.json")) {
            if (in == null) {
                throw new IOException("server-data.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            // The endpoint text holds no literal "/" (it is sent as %2F), so the last segment is it.
            String rawPath = exchange.getRequestURI().getRawPath();
            Integer index = routes.get(rawPath.substring(rawPath.lastIndexOf('/') + 1));
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> params = parsePairs(decrypt(form.get("data")));
            Map<String, String> device = parsePairs(decrypt(form.get("d_info")));
            String tokenHeader = exchange.getRequestHeaders().getFirst("token");
            String token = tokenHeader == null ? null : decrypt(tokenHeader);
            String json;
            synchronized (AppServer.class) {
                json = work.answer(index == null ? 0 : index, params, token, device);
            }
            String key = randomKey();
            reply = (key + encrypt(json, key)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A body that does not follow the protocol gets no answer the app could decrypt.
            status = 400;
            reply = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String field : body.split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** "key=value||key=value": split on "||", then on the first "=". */
    private static Map<String, String> parsePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : text.split("\\|\\|")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                pairs.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return pairs;
    }

    /** A field of the protocol: the 16-character key, then the cipher text in standard Base64. */
    static String decrypt(String field) throws Exception {
        if (field == null || field.length() < 16) {
            throw new IllegalArgumentException("missing or short field");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(field.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(field.substring(16))), StandardCharsets.UTF_8);
    }

    static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String randomKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }
}
