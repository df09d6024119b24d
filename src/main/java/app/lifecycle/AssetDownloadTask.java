/*
 * Loads an indicator image in the background and hands it to the overlay when done. The cache file
 * is named after url.hashCode(), so the same URL reuses one file and a download happens only when
 * that file is missing. Any exception, or an activity that is already gone, yields a null bitmap,
 * and onPostExecute still stores it. onPostExecute then decrements the shared
 * OverlayCache.pendingTasks counter and calls the listener if there is one.
 */
package app.lifecycle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import cache.tasks.AssetTask;
import cache.tasks.BaseTask2;
import indicator.IndicatorPosition;
import overlay.OverlayCache;
import pollfish.ResponseHandler;

/**
 * Fetches a custom indicator image into cacheDir/pollfish_cache/pollfish_indicator (an image
 * already there is reused), sets it as the cache's left or right bitmap by its placement, and then
 * lets the listener place the indicator.
 */
public final class AssetDownloadTask extends BaseTask2<Void, Void, Bitmap> {
    public final OverlayCache cache;
    public final String url;
    public final OverlayCache target;
    public final ResponseHandler listener;

    public AssetDownloadTask(OverlayCache cache, String url, OverlayCache target, ResponseHandler listener) {
        this.cache = cache;
        this.url = url;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        Activity activity = cache.getActivity();
        if (activity == null) {
            return null;
        }
        try {
            File file = new File(activity.getApplicationContext().getCacheDir(),
                    "pollfish_cache/pollfish_indicator/indicator_" + Integer.toHexString(url.hashCode()));
            if (!file.exists()) {
                AssetTask.download(url, file);
            }
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        IndicatorPosition placement = target.placement;
        // The three LEFT placements fill leftBitmap; every other placement, including null, fills
        // rightBitmap.
        if (placement == IndicatorPosition.BOTTOM_LEFT || placement == IndicatorPosition.TOP_LEFT
                || placement == IndicatorPosition.MIDDLE_LEFT) {
            target.leftBitmap = bitmap;
        } else {
            target.rightBitmap = bitmap;
        }
        OverlayCache.pendingTasks--;
        if (listener != null) {
            listener.pollSurvey(target);
        }
    }
}
