package surveyserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * A plain stand-in of the survey SDK's server, for runs and tests on this machine; no survey
 * network is rebuilt. It listens on 127.0.0.1 and keeps every JSON body that the SDK posts, by path.
 * POST /v2/device/register with the app's key (R.string.poll_fish_api_key_sw) answers one survey:
 * a page that calls the SDK's "Native" bridge, its manifest of assets and its panel settings, plus
 * a device token for the device (the same one on each registration); another key gets 406. Every
 * other POST gets {"status":"ok"}. GET /assets/&lt;name&gt; serves the survey's files: solid PNG
 * images (indicator, logo, provider) and a style sheet. The SDK reaches it through
 * SurveyPanelView.setServerToConnect(url), set before the SurveyHost is made.
 */
public final class SurveyServer {
    public static final String APP_KEY = "pollfish-api-key";
    private static final Map<String, List<JsonObject>> RECEIVED = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static HttpServer server;
    private static String base;

    private SurveyServer() {
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        RECEIVED.clear();
        TOKENS.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SurveyServer::handle);
        // Requests are answered on their own threads, so that stop() under the lock never waits on one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The JSON bodies posted to the path, oldest first. */
    public static synchronized List<JsonObject> received(String path) {
        return new ArrayList<>(RECEIVED.getOrDefault(path, List.of()));
    }

    /** Standalone start: {@code java -cp ... surveyserver.SurveyServer [port]}. */
    public static void main(String[] args) throws IOException {
        System.out.println("Survey server listening at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8095));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String type = "application/json";
        byte[] reply;
        if (path.startsWith("/assets/")) {
            String name = path.substring("/assets/".length());
            type = name.endsWith(".css") ? "text/css" : "image/png";
            reply = name.endsWith(".css") ? "body{font-family:sans-serif}".getBytes(StandardCharsets.UTF_8)
                    : name.equals("indicator.png") ? png(0xFFE44044) : name.equals("logo.png") ? png(0xFF246DF0) : png(0xFF2E7D32);
        } else {
            JsonObject body;
            try (InputStream in = exchange.getRequestBody()) {
                body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            synchronized (SurveyServer.class) {
                RECEIVED.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
            }
            JsonObject answer = new JsonObject();
            if (!path.equals("/v2/device/register")) {
                answer.addProperty("status", "ok");
            } else if (!body.has("api_key") || !APP_KEY.equals(body.get("api_key").getAsString())) {
                code = 406;
            } else {
                answer = survey(body.has("device_id") ? body.get("device_id").getAsString() : "");
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The one survey, with the register reply's keys (assets and panel settings among them). */
    private static synchronized JsonObject survey(String device) {
        JsonArray assets = new JsonArray();
        for (String name : new String[]{"img/logo.png", "img/provider.png", "css/survey.css"}) {
            JsonObject asset = new JsonObject();
            asset.addProperty("cache_path", "./" + name);
            asset.addProperty("url_path", base + "/assets/" + name.substring(name.indexOf('/') + 1));
            asset.addProperty("file_type", name.endsWith(".css") ? 2 : 1);
            assets.add(asset);
        }
        Object[] keys = {"content", "<!DOCTYPE html><html><head><link rel=\"stylesheet\" href=\"" + base + "/assets/survey.css\">"
                + "<script>var Pollfish={mobile:{interface:{panelOpened:function(){},panelClosed:function(){},"
                + "loseFocus:function(){},webViewFocus:function(){},playVideo:function(){}}}};"
                + "function answer(a){Native.sendToServer('/v2/device/set/answer',JSON.stringify({answer:a}),'true');"
                + "Native.setSurveyCompleted(JSON.stringify({survey_price:30,reward_name:'coins',reward_value:30}));"
                + "Native.close();}</script></head><body onload=\"Native.webViewLoaded()\"><p>Do you like surveys?</p>"
                + "<button onclick=\"answer('yes')\">Yes</button><button onclick=\"answer('no')\">No</button></body></html>",
                "response_type", "survey", "s_id", 14, "intrusion", 0, "width_percentage", 90, "height_percentage", 100,
                "custom_indicator", true, "indicator_image_left", base + "/assets/indicator.png",
                "indicator_image_right", base + "/assets/indicator.png", "close_on_touch", true, "clear_cache", false,
                "mobile_data", "{\"lang\":\"en\",\"hasIncentive\":true}", "survey_price", 30, "survey_loi", 2,
                "survey_ir", 80, "survey_class", "demo", "reward_name", "coins", "reward_value", 30, "assets", assets,
                "background_color", "#66000000", "video_color", "#FF000000", "med_top_view_bg", "#FF246DF0",
                "med_top_view_sep_bg", "#FF1B5BC8", "med_top_view_txt_color", "#FFFFFFFF", "med_top_view_logo", "/img/logo.png",
                "med_bot_view_bg", "#FFF1F3F6", "med_bot_view_txt_color", "#FF333333", "med_bot_view_sep_bg", "#FFE7EBEF",
                "med_top_progr_bg", "#FFE44044", "error_html", "<html><body>The survey could not load.</body></html>",
                "has_accepted_terms", true, "device_id", device,
                "device_token", TOKENS.computeIfAbsent(device, d -> UUID.randomUUID().toString())};
        JsonObject survey = new JsonObject();
        for (int i = 0; i < keys.length; i += 2) {
            survey.add((String) keys[i], new Gson().toJsonTree(keys[i + 1]));
        }
        return survey;
    }

    private static byte[] png(int argb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 48 * 48; i++) {
            image.setRGB(i % 48, i / 48, argb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
