/*
 * The lookup runs in doInBackground, as the advertising id call must not run on the main thread,
 * and onPostExecute then hands its result to the handler. Once the activity is gone the result is
 * null and the handler still receives it.
 */
package cache.tasks;

import android.app.Activity;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

import overlay.KeyFlagPair;
import pollfish.ResponseHandler;

/**
 * Looks up the device's advertising id and whether ad tracking is allowed, and hands both to the
 * session (handleSurveyRequest). Without Play services the id is the device's ANDROID_ID, with
 * tracking not allowed.
 */
public final class DeviceInfoTask extends BaseTask2<Void, Void, KeyFlagPair> {
    public final WeakReference<Activity> activityRef;
    public final ResponseHandler handler;
    public final boolean shouldRetry;

    public DeviceInfoTask(Activity activity, ResponseHandler handler, boolean shouldRetry) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = handler;
        this.shouldRetry = shouldRetry;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public KeyFlagPair doInBackground(Void... params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
            // The flag is true only when the user has not limited ad tracking.
            return new KeyFlagPair(info.getId(), !info.isLimitAdTrackingEnabled());
        } catch (Throwable e) {
            // Throwable is caught, so any failure of the lookup, not only missing Play services,
            // falls back to ANDROID_ID.
            return new KeyFlagPair(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID), false);
        }
    }

    @Override
    public void onPostExecute(KeyFlagPair pair) {
        handler.handleSurveyRequest(pair);
    }
}
