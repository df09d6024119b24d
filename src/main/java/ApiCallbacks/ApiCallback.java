/*
 * Every default only forwards and each chain ends in an empty method, so overriding one link stops
 * the forwarding below it unless the override calls the default itself. Which overload a link
 * calls follows the argument's declared type.
 */
package ApiCallbacks;

import org.json.JSONException;

/**
 * Receives the outcome of a server request. CallApi calls onSuccess with the decrypted reply and
 * onError with a message. Handlers name their two methods in several ways; each form hands on to
 * the next, so a handler receives both outcomes under whichever names it overrides:
 * success: onSuccess(String), onResponse(String), onJsonResponse(String);
 * error: onError(Object), onFailure(Object), onResponse(Object), onSuccess(Object).
 */
public interface ApiCallback {
    default void onSuccess(String response) throws JSONException {
        onResponse(response);
    }

    default void onResponse(String response) {
        onJsonResponse(response);
    }

    default void onJsonResponse(String response) {
    }

    default void onError(Object error) {
        onFailure(error);
    }

    default void onFailure(Object error) {
        // error is declared Object, so this reaches onResponse(Object) even when the error is a
        // String; an onResponse(String) override never sees errors.
        onResponse(error);
    }

    default void onResponse(Object error) {
        onSuccess(error);
    }

    default void onSuccess(Object error) {
    }
}
