/*
 * Builds a new JSONObject with four integer keys on each call. The checked JSONException that put
 * declares is wrapped in an IllegalStateException, so callers need no try block.
 */
package app.measure;

import org.json.JSONException;
import org.json.JSONObject;

/** A view's position and size as JSON: x, y, width and height in pixels. */
public final class JsonGeometry {
    private JsonGeometry() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject geometry = new JSONObject();
        try {
            geometry.put("x", x);
            geometry.put("y", y);
            geometry.put("width", width);
            geometry.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return geometry;
    }
}
