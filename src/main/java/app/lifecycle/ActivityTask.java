/*
 * Background task that deletes every file in the queue directory under the app cache, then records
 * the queue count as 0. It holds the activity only weakly, so once the activity has been
 * collected, doInBackground returns without touching any files. listFiles returns null when the
 * directory is absent, and the null check turns that into no deletions.
 */
package app.lifecycle;

import android.app.Activity;

import java.io.File;
import java.lang.ref.WeakReference;

import cache.tasks.BaseTask2;
import pollfish.SdkUtils;

/**
 * Empties the survey request queue (cacheDir/pollfish_queue) and stores its size as 0.
 */
public final class ActivityTask extends BaseTask2<Void, Void, Void> {
    public final WeakReference<Activity> activityRef;

    public ActivityTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(Void... params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        File[] waiting = new File(activity.getApplicationContext().getCacheDir(), "pollfish_queue").listFiles();
        if (waiting != null) {
            for (File file : waiting) {
                file.delete();
            }
        }
        SdkUtils.setQueueCount(activity, 0);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
    }
}
