/*
 * Reads the device advertising ID off the main thread and passes it, with the app key, extra
 * parameter and prior result, to IdResultCallback.buildResult. doInBackground produces the string
 * and onPostExecute writes it into the callback's result field on the UI thread, so
 * callback.result is set only once the task has finished.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import media.browser.IdResultCallback;

public final class AdIdFetchTask extends AsyncTask<Void, String, String> {
    public final IdResultCallback callback;
    public final Context appContext;
    public final String appKey;
    public final String extraParam;
    public final String result;

    public AdIdFetchTask(IdResultCallback callback,
                  Context appContext,
                  String appKey,
                  String extraParam,
                  String result) {
        this.callback = callback;
        this.appContext = appContext;
        this.appKey = appKey;
        this.extraParam = extraParam;
        this.result = result;
    }

    @Override
    public String doInBackground(Void... params) {
        String adId = null;
        String result = this.result;
        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            // getAdvertisingIdInfo may return null, in which case adId stays null and buildResult
            // receives the same null ID as on the failure path.
            if (idInfo != null) {
                adId = idInfo.getId();
            }
            result = IdResultCallback.buildResult(callback, adId, appKey, this.extraParam, this.result);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException
                | IOException e) {
            e.printStackTrace();
            // Play services being missing, needing repair or unreachable all reduce to a null ID,
            // so buildResult still runs and the task still returns a built string.
            result = IdResultCallback.buildResult(callback, null, appKey, extraParam, this.result);
        }
        return result;
    }

    @Override public void onPostExecute(String data) {
        callback.result = data;
    }
}
