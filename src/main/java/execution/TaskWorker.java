/*
 * The Callable that TaskFuture runs; it calls the task's doInBackground with params.
 */
package execution;

import java.util.concurrent.Callable;

import cache.tasks.BaseTask2;

/**
 * The background step of a task: runs doInBackground with the parameters given to execute.
 */
public final class TaskWorker<Params, Result> implements Callable<Result> {
    public final BaseTask2<Params, ?, Result> task;
    /**
     * Set by the caller before the worker runs; call passes it on as it is, null included.
     */
    public Params[] params;

    public TaskWorker(BaseTask2<Params, ?, Result> task) {
        this.task = task;
    }

    @Override
    public Result call() {
        return task.doInBackground(params);
    }
}
