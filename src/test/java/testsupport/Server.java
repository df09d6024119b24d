/*
 * Test-side client for the local AppServer. start() serves a fresh server on a free port, stores
 * its URL under "server_url", and resets NonceManager's request count; it must run before call()
 * or login(). call() pushes one request through the app's own CallApi and blocks, by pumping the
 * main looper in waitFor, until its callback has run; login() builds on call() and stores the
 * returned token and ids through PrefsHelper.
 */
package testsupport;

import android.content.Context;

import AppConfig.PrefsHelper;
import ApiCallbacks.ApiCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysara.getcoinseasily.integrity.NonceManager;
import com.sysara.getcoinseasily.service.CallApi;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.AppServer;

/** Starts the local server, points the app at it, and runs requests through the app's CallApi. */
public final class Server {
    /**
     * Static, so the first integrity request happens only once per test process, not once per
     * test.
     */
    private static boolean integrityAsked;

    private Server() {
    }

    /** A fresh server with the app's "server_url" setting (store "server") pointing at it. */
    public static String start(Context context) throws Exception {
        // Port 0 lets AppServer pick a free port; the returned URL carries it.
        String url = AppServer.start(0);
        new PrefsHelper(context);
        // commit() writes synchronously, so the URL is stored before the first request reads the
        // setting.
        context.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("server_url", url).commit();
        if (!integrityAsked) {
            // The first request of a process asks Play Integrity, which fails on a device without
            // the Play Store; the app's later requests go out with "not_available".
            integrityAsked = true;
            NonceManager.shared.getGeneratedToken(context, (token, nonce, error) -> { });
            // The condition never holds, so this just pumps the main looper for the full 2 s while
            // the integrity reply arrives; the token callback ignores it.
            waitFor(() -> false, 2000);
        }
        // The app asks again on every 301st request, which fails here too: each test starts the
        // count afresh, so that none of its requests is the one that fails.
        Field frequency = NonceManager.class.getDeclaredField("frequency");
        frequency.setAccessible(true);
        // setInt with a null target works because the field is static; setAccessible is needed
        // because it is not public.
        frequency.setInt(null, 0);
        return url;
    }

    /** Idles the main looper until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Each pass idles the main looper by 10 ms and sleeps 5 ms so background threads can post;
        // with millis 10000 this gives up after about ten seconds of wall time.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The final check, not the loop, decides the result, so a condition met at the very end
        // still gives true.
        return done.getAsBoolean();
    }

    /** The outcome of one request: the decrypted JSON, or the error message. */
    public static final class Reply {
        public String json;
        public Object error;
        /**
         * Counts callbacks of either kind; json stays null after an error, and error stays null
         * after a success.
         */
        public int calls;

        public JsonObject body() {
            return JsonParser.parseString(json).getAsJsonObject();
        }
    }

    public static Reply call(Context context, int index, Map<String, String> params) {
        Reply reply = new Reply();
        // The caller's map, which may be immutable as Map.of() is, is copied into a new HashMap
        // before being handed on.
        new CallApi().handleData(context, index, new HashMap<>(params), new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                reply.json = response;
                reply.calls++;
            }

            @Override
            public void onError(Object error) {
                reply.error = error;
                reply.calls++;
            }
        });
        waitFor(() -> reply.calls > 0, 10000);
        // A further 200 ms of looper pumping lets work the app posts after its callback run before
        // the reply is returned.
        waitFor(() -> false, 200);
        return reply;
    }

    /** Logs in (request 1041) and keeps the token, USER_ID and name as the login screen does. */
    public static JsonObject login(Context context, String email) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", "secret");
        // The password is always "secret"; the token, id and name are read from the reply's data
        // object.
        JsonObject data = call(context, 1041, params).body().getAsJsonObject("data");
        PrefsHelper.putString("token", data.get("token").getAsString());
        PrefsHelper.putString("USER_ID", data.get("id").getAsString());
        PrefsHelper.putString("name", data.get("name").getAsString());
        return data;
    }
}
