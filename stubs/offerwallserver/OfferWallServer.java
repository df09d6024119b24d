package offerwallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the offer wall SDK's server, for runs and tests on this machine.
 * It listens on 127.0.0.1 and answers GET /offerwall?app_id=...&uid=... (as OfferWallViewModel
 * builds it) with the offer wall page for that user, and keeps each request's parameters. A request
 * without app_id or uid gets 400. The SDK reaches it through the manifest meta-data
 * com.alvarel.sdkone.offerwall.URL.
 */
public final class OfferWallServer {
    private static final List<Map<String, String>> REQUESTS = new ArrayList<>();
    private static HttpServer server;

    private OfferWallServer() {
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one); returns the page's URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        REQUESTS.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/offerwall", OfferWallServer::handle);
        // Requests are answered on their own threads, so that stop() under the lock never waits on one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/offerwall";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The query parameters of each request, oldest first. */
    public static synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Standalone start: {@code java -cp ... offerwallserver.OfferWallServer [port]} (8093, the manifest's, by default). */
    public static void main(String[] args) throws IOException {
        System.out.println("Offer wall server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8093));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        synchronized (OfferWallServer.class) {
            REQUESTS.add(query);
        }
        String uid = query.get("uid");
        boolean ok = "GET".equals(exchange.getRequestMethod()) && query.get("app_id") != null && uid != null && !uid.isEmpty();
        String page = ok
                ? "<!DOCTYPE html><html><head><title>Offer wall</title></head><body>"
                + "<h1>Offers for user " + escape(uid) + "</h1><p>App " + escape(query.get("app_id")) + "</p>"
                + "<button onclick=\"Android.close()\">Close</button>"
                + "<script>function onLoaderComplete() {} function onPackageAdded(name) {}</script></body></html>"
                : "<!DOCTYPE html><html><body>Missing app_id or uid</body></html>";
        byte[] reply = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(ok ? 200 : 400, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
