/*
 * Each reply or request helper forwards to one of four real methods: getGson, createMap, pair or
 * buildUrl. Asking for a Gson also closes the loader, so it belongs only where the reply is
 * already in hand.
 */
package JsonHelper;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LoaderDialog;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

/**
 * Small helpers for the server replies and requests. The Gson getters close the screen's loader,
 * since each caller parses a reply that has just arrived; the map builders take alternating keys
 * and values; the string helpers join their parts. Callers use several names for the same step.
 */
public final class GsonHelper {

    private GsonHelper() {
    }

    public static Gson getGson(LoaderDialog loader) {
        // The loader is dismissed before the Gson is made, so a null loader throws and no parser
        // is returned.
        loader.dismiss();
        return new Gson();
    }

    public static Gson create(LoaderDialog loader) {
        return getGson(loader);
    }

    public static Gson createGson(LoaderDialog loader) {
        return getGson(loader);
    }

    /**
     * ("title", "Spin", "coins", "10") gives {title=Spin, coins=10}.
     */
    public static HashMap<String, String> createMap(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // The i + 1 bound drops a trailing key that has no value: ("a", "1", "b") gives {a=1}. A
        // repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, String> toMap(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static String pair(String first, String second) {
        // Plain concatenation with no separator: "base/" and "list" give "base/list", but "base"
        // and "list" give "baselist", so the caller supplies the slash.
        return first + second;
    }

    public static String joinUrl(String base, String path) {
        return pair(base, path);
    }

    public static String buildUrl(StringBuilder builder, String base, String path) {
        // Appends to the caller's builder, so reusing one builder keeps the earlier text in front
        // of the new result.
        return builder.append(base).append(path).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return buildUrl(builder, first, second);
    }

    public static void check(Object value) {
        // Throws NullPointerException on null and does nothing otherwise.
        Objects.requireNonNull(value);
    }

    /**
     * The lists that call this show no ad rows yet, so there is nothing to bind.
     */
    public static void bindAdView(RecyclerView.ViewHolder holder) {
    }
}
