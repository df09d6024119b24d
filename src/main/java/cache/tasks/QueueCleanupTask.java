/*
 * Removes this task's own queue file from the app's pollfish_queue cache directory, using the
 * BaseTask2 pool. Once the file is gone, the directory is listed again, and the callback's runTask
 * fires if nothing remains. The hooks that run before and after are empty, so all work and the
 * callback happen on the pool thread.
 */
package cache.tasks;

import android.app.Activity;

import java.io.File;
import java.lang.ref.WeakReference;

import pollfish.ResponseHandler;

/**
 * Asynchronous task for (in background) queue cleanup.
 * Deletes this task's queue file and notifies the callback
 * when no queue files remain.
 */
public final class QueueCleanupTask extends BaseTask2<Void, Void, Void> {

    public String queueDir;
    public String queueName = "";
    public ResponseHandler callback = null;

    public QueueCleanupTask(String runningQueueName, Activity activity, ResponseHandler callback) {
        this.queueName = runningQueueName;
        WeakReference ctx = new WeakReference<>(activity);
        this.callback = callback;

        String path = null;
        if (ctx.get() != null) {
            try {
                // If the activity has been collected or the lookup fails, queueDir stays null and
                // doInBackground does nothing.
                path = ((Activity) ctx.get()).getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_queue";
            } catch (Exception e) {
                // Cache directory not available. Skip.
            }
        }
        this.queueDir = path;


    }

    @Override
    public final void onPreExecute() {

    }

    @Override
    public final Void doInBackground(Void... params) {
        try {
            if (this.queueDir != null) {
                File file = new File(this.queueDir);
                // listFiles is null when the path is not a directory, so a plain file at this path
                // is skipped.
                if (file.exists() && file.listFiles() != null) {
                    File selfQueue = new File(this.queueDir + "/" + this.queueName);

                    if (selfQueue.exists())
                        selfQueue.delete();

                    // Listing again after the delete keeps this task's own file out of the count.
                    // With q1 and q2 present and queueName q1, one file remains and there is no
                    // callback. With only q1 present, the length is 0 and runTask is called.
                    File[] remainingQueues = file.listFiles();

                    if (remainingQueues != null) {
                        if (this.callback != null && remainingQueues.length == 0)
                            this.callback.runTask();

                        for (int i = 0; i < remainingQueues.length; i++) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            // File is null. Skip.
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
    }
}
