/*
 * Posts task completions to the main looper, where each task is marked FINISHED before
 * onPostExecute receives the result.
 */
package execution;

import android.os.Handler;
import android.os.Looper;

import cache.tasks.BaseTask2;
import cache.tasks.TaskState;

/**
 * Delivers the results of the survey tasks on the main thread.
 */
public final class TaskHandler extends Handler {

    public TaskHandler() {
        super(Looper.getMainLooper());
    }

    public <Result> void finish(final BaseTask2<?, ?, Result> task, final Result result) {
        post(new Runnable() {
            @Override
            public void run() {
                // The status is set first, so onPostExecute already sees the task as finished.
                task.status = TaskState.FINISHED;
                task.onPostExecute(result);
            }
        });
    }
}
