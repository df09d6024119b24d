/*
 * Runs a subclass's work once on a shared pool of background threads. Calling execute checks and
 * advances the volatile status, runs onPreExecute on the calling thread, stores the params in the
 * worker and submits the future to the static executor. The worker and future are built in the
 * constructor and both hold a reference back to this task. Subclasses supply the three abstract
 * hooks.
 */
package cache.tasks;

import execution.TaskFuture;
import execution.TaskHandler;
import execution.TaskThreadFactory;
import execution.TaskWorker;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseTask2<Params, Progress, Result> {
    public static final TaskHandler handler;
    public static final ThreadPoolExecutor executor;

    static {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool holds at most
        // ten threads and any further tasks wait in the queue; the one-second keep-alive only
        // affects threads above the core size, so it has no effect here.
        int corePoolSize = 10;
        int maximumPoolSize = 10;
        long keepAliveTime = 1L;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        TaskThreadFactory threadFactory = new TaskThreadFactory(1);
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory);
        handler = new TaskHandler();
    }

    public final TaskWorker<Params, Result> worker;

    public final TaskFuture<Result> future;

    public volatile TaskState status = TaskState.PENDING;

    public BaseTask2() {
        worker = new TaskWorker<Params, Result>(this);
        future = new TaskFuture<Result>(this, worker, 1);

    }

    public abstract void onPreExecute();

    public abstract Result doInBackground(Params... params);

    public abstract void onPostExecute(Result result);

    @SuppressWarnings("overloads")
    public final void execute(Params... params) {
        // PENDING matches no case and falls through, so only a RUNNING or FINISHED task is
        // rejected.
        switch (status) {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
        }

        // Status changes before onPreExecute, so a second execute call made from inside that hook
        // already throws.
        status = TaskState.RUNNING;

        onPreExecute();

        // Params are stored before submission, and handing a task to an executor makes earlier
        // writes visible to the thread that runs it.
        worker.params = params;
        executor.execute(future);
    }

}
