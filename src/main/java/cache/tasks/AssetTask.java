/*
 * The constructor used decides the step: a non-null entry means a download, otherwise the queue is
 * replayed. All work runs in doInBackground; the activity is reached through a weak reference, so
 * once it is gone no file is touched but the handlers are still told. Resends reuse their queue
 * file through ServerRequestTask's queuedName instead of writing a new one.
 */
package cache.tasks;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import overlay.AssetEntry;
import overlay.DeviceProfile;
import pollfish.DeviceUtils;
import pollfish.ResponseHandler;
import pollfish.SurveyHost;

/**
 * The two file steps of a survey session.
 * <ul>
 * <li>With an asset entry: downloads the entry's URL to cacheDir/pollfish_cache&lt;key&gt;, then
 * tells the handler that one pending asset is done (also when the download failed).</li>
 * <li>With a profile: sends again each request that waits in cacheDir/pollfish_queue (the replies
 * go to responseHandler, which removes each sent file and registers once the folder is empty);
 * with an empty queue it registers at once through registerHandler.</li>
 * </ul>
 */
public final class AssetTask extends BaseTask2<Void, Void, Void> {
    public final AssetEntry entry;
    public final DeviceProfile profile;
    public final ResponseHandler handler;
    public final ResponseHandler registerHandler;
    public final WeakReference<Activity> activityRef;

    public AssetTask(AssetEntry entry, Activity activity, ResponseHandler handler) {
        this.entry = entry;
        this.profile = null;
        this.handler = handler;
        this.registerHandler = null;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Queue step; registerHandler must not be null, since its host supplies the resend settings
     * and it is told when nothing was resent.
     */
    public AssetTask(DeviceProfile profile, ResponseHandler responseHandler, ResponseHandler registerHandler, Activity activity) {
        this.entry = null;
        this.profile = profile;
        this.handler = responseHandler;
        this.registerHandler = registerHandler;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(Void... params) {
        Activity activity = activityRef.get();
        if (entry != null) {
            try {
                if (activity != null) {
                    // The key is appended with no separator: key 7 gives
                    // <cacheDir>/pollfish_cache7.
                    File file = new File(activity.getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache" + entry.key);
                    download(entry.value, file);
                }
            } catch (Exception ignored) {
            } finally {
                // In finally, so the handler is told exactly once for this asset, also when the
                // activity is gone or the download throws.
                handler.runTask();
            }
            return null;
        }
        // listFiles gives null when the folder does not exist, which, like a lost activity, counts
        // as an empty queue.
        File[] waiting = activity == null ? null : new File(activity.getApplicationContext().getCacheDir(), "pollfish_queue").listFiles();
        int resent = 0;
        if (waiting != null) {
            SurveyHost host = registerHandler.host;
            for (File file : waiting) {
                try (InputStream in = new FileInputStream(file)) {
                    JSONObject request = new JSONObject(ServerRequestTask.read(in));
                    // The file's name as queuedName stops ServerRequestTask from writing a second
                    // entry and is reported back, so responseHandler can remove this file after a
                    // 200 or 204.
                    new ServerRequestTask(profile, request.getString("url"), host.appId, host.sdkVersion,
                            request.optJSONObject("body"), handler, activity, true, file.getName(), null, null, null,
                            host.connectTimeout).execute();
                    // Counts requests started, not delivered; their replies reach handler later.
                    resent++;
                } catch (Exception e) {
                    // An unreadable entry can never be sent.
                    file.delete();
                }
            }
        }
        // With nothing started no reply will come to trigger registration, so it is started here
        // directly.
        if (resent == 0) {
            registerHandler.runTask();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
    }

    /** Saves what the URL serves into the file; a failed download leaves no file. */
    public static void download(String url, File file) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts use the default, so a stalled server ends the download with an exception.
        connection.setConnectTimeout(DeviceUtils.defaultTimeout);
        connection.setReadTimeout(DeviceUtils.defaultTimeout);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // getInputStream throws for an error status such as 404, so an error page is never saved
        // as the asset.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            file.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
    }
}
