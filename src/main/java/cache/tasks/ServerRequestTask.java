/*
 * Every outcome, an exception included, becomes a ServerResponse, so the callback gets one for
 * each run; an exception gives code 0 and the error flag. The queue file is written before the
 * connection opens, so a request that fails or throws afterwards stays queued. The activity is
 * held weakly and is only used to find the cache folder and store the queue count.
 */
package cache.tasks;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import overlay.DeviceProfile;
import overlay.OverlayCache;
import overlay.ServerResponse;
import pollfish.DeviceUtils;
import pollfish.ResponseHandler;
import pollfish.SdkUtils;

/**
 * POSTs one JSON request to the survey server and hands the reply to the callback on the main
 * thread. The payload is the given body (or an empty object) plus the key and device id of the
 * profile, the session's format and request id, the survey id of the panel and the two optional
 * values (a device token and id, or the consent values of the page).
 * <p>
 * A queued request is first written to cacheDir/pollfish_queue/&lt;name&gt; as {"url", "body"}; a
 * reply of 200 or 204 then carries notifyClient and that name, so the file can go, and a failure
 * leaves it there for the next session and stores the new queue size. queuedName resends a
 * request that is already in the queue.
 */
public final class ServerRequestTask extends BaseTask2<Void, Void, ServerResponse> {
    public final DeviceProfile profile;
    public final String url;
    public final int surveyFormat;
    public final String requestId;
    public final JSONObject body;
    public final ResponseHandler callback;
    public final WeakReference<Activity> activityRef;
    public final boolean queue;
    /**
     * Name of a file already in the queue; when set, no new file is written and this name is
     * reported back.
     */
    public final String queuedName;
    public final OverlayCache panel;
    public final String token;
    public final String deviceId;
    public final int timeout;

    public ServerRequestTask(DeviceProfile profile, String url, int surveyFormat, String requestId, JSONObject body,
                             ResponseHandler callback, Activity activity, boolean queue, String queuedName,
                             OverlayCache panel, String token, String deviceId, int timeout) {
        this.profile = profile;
        this.url = url;
        this.surveyFormat = surveyFormat;
        this.requestId = requestId;
        this.body = body;
        this.callback = callback;
        this.activityRef = new WeakReference<>(activity);
        this.queue = queue;
        this.queuedName = queuedName;
        this.panel = panel;
        this.token = token;
        this.deviceId = deviceId;
        // A timeout of 0 or less falls back to the default, as HttpURLConnection reads 0 as no
        // limit and rejects negatives.
        this.timeout = timeout > 0 ? timeout : DeviceUtils.defaultTimeout;
    }

    /** Same as execute. */
    public final void launch(Void... params) {
        execute(params);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public ServerResponse doInBackground(Void... params) {
        String name = queuedName;
        File queueDir = queueDir();
        try {
            // Copying the body through its text keeps the keys added below out of the caller's
            // object.
            JSONObject payload = body != null ? new JSONObject(body.toString()) : new JSONObject();
            if (profile != null) {
                payload.put("api_key", profile.apiKey);
                payload.put("device_id", profile.adId);
            }
            payload.put("survey_format", surveyFormat);
            payload.put("request_id", requestId);
            if (panel != null) {
                payload.put("survey_id", panel.surveyId);
            }
            // In org.json, put with a null value removes the key, so token and value are sent only
            // when set, also over a stored body.
            payload.put("token", token);
            payload.put("value", deviceId);
            // Only a new queued request is stored: a resend already has its file, and without an
            // activity there is no folder.
            if (queue && name == null && queueDir != null) {
                name = System.currentTimeMillis() + "_" + System.nanoTime();
                queueDir.mkdirs();
                // The stored body is the full payload; on a resend the keys above are put over it
                // again.
                JSONObject entry = new JSONObject().put("url", url).put("body", payload);
                try (OutputStream out = new FileOutputStream(new File(queueDir, name))) {
                    out.write(entry.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above carry their text in the error stream, which may be null and
            // then reads as empty.
            String text = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            connection.disconnect();
            JSONObject reply = null;
            try {
                // A reply that is not JSON leaves reply null, so the accepted flag is false and
                // token and id are null.
                reply = new JSONObject(text);
            } catch (Exception ignored) {
            }
            // Only these two codes count as delivered; 201 or any other code does not.
            boolean sent = code == 200 || code == 204;
            if (queue && !sent) {
                // Counted after the file was written, so the stored size includes this request.
                storeQueueCount(queueDir);
            }
            // A queued request with a file, answered 204, gets true as the last value; answered
            // 500 it gets false and the queue size is stored.
            return new ServerResponse(code, text, url, name, false,
                    reply != null && reply.optBoolean("has_accepted_terms"),
                    reply != null ? reply.optString("device_token", null) : null,
                    reply != null ? reply.optString("device_id", null) : null,
                    queue && name != null && sent);
        } catch (Exception e) {
            if (queue) {
                storeQueueCount(queueDir);
            }
            // Any exception, from the JSON, the URL or the connection, ends in this response; the
            // name is kept so a queued file stays known.
            return new ServerResponse(0, null, url, name, true, false, null, null, false);
        }
    }

    @Override
    public void onPostExecute(ServerResponse response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    /**
     * Counts every file now in the folder; without an activity nothing is stored.
     */
    private void storeQueueCount(File queueDir) {
        Activity activity = activityRef.get();
        if (queueDir != null && activity != null) {
            String[] waiting = queueDir.list();
            SdkUtils.setQueueCount(activity, waiting == null ? 0 : waiting.length);
        }
    }

    private File queueDir() {
        Activity activity = activityRef.get();
        return activity == null ? null : new File(activity.getApplicationContext().getCacheDir(), "pollfish_queue");
    }

    /** The whole stream as UTF-8 text; "" when there is none. */
    public static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        // Closes the given stream when done, including one passed in by a caller.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are gathered first and decoded once, so a multibyte character split across
            // reads stays whole.
            return out.toString("UTF-8");
        }
    }
}
