/*
 * Reads one in-app message outcome from a JSON object into three immutable fields and formats them
 * for logging; a missing "name" makes the constructor throw JSONException.
 */
package app.support;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppOutcome {

    public final String name;
    public final float weight;
    public final boolean unique;

    public InAppOutcome(JSONObject jsonObject) throws JSONException {
        this.name = jsonObject.getString("name");
        // An absent weight becomes 0; a present one is read as double and narrowed to float.
        this.weight = jsonObject.has("weight") ? (float) jsonObject.getDouble("weight") : 0;
        // The short-circuit makes an absent "unique" key yield false without calling getBoolean.
        this.unique = jsonObject.has("unique") && jsonObject.getBoolean("unique");
    }

    @Override
    public final String toString() {
        return "OSInAppMessageOutcome{" +
                "name='" + name + '\'' +
                ", weight=" + weight +
                ", unique=" + unique +
                '}';
    }
}
