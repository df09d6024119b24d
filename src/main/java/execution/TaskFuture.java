/*
 * Wraps a TaskWorker in a FutureTask. When the worker finishes, fails or is cancelled, done passes
 * the result, or null, to BaseTask2's shared handler, and that handler finishes the task on the
 * main thread.
 */
package execution;

import java.util.concurrent.FutureTask;

import cache.tasks.BaseTask2;

/**
 * Runs a task's worker on the pool and, when it is done, hands the result to onPostExecute on the
 * main thread. A worker that threw or was cancelled gives a null result.
 */
public final class TaskFuture<Result> extends FutureTask<Result> {
    public final BaseTask2<?, ?, Result> task;
    public final int kind;

    public TaskFuture(BaseTask2<?, ?, Result> task, TaskWorker<?, Result> worker, int kind) {
        super(worker);
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void done() {
        Result result = null;
        try {
            // Calling get on a cancelled future would throw CancellationException, so it is
            // skipped.
            if (!isCancelled()) {
                result = get();
            }
        } catch (Exception ignored) {
        }
        BaseTask2.handler.finish(task, result);
    }
}
