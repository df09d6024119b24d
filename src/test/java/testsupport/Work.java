/*
 * Builds WorkManager worker parameters for tests that drive workers by hand, and supplies Echo, a
 * worker whose result can be checked against its input. Every executor in the parameters runs
 * tasks on the calling thread, so a worker's work happens inside the call that starts it.
 */
package testsupport;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/** WorkManager's pieces for the tests of its internals: a worker's parameters and a plain worker. */
public final class Work {
    private Work() {
    }

    /** Parameters of a first run with the given input, whose executors run each task at once. */
    public static WorkerParameters params(Data input) {
        // Runs each task synchronously on the thread that submits it.
        Executor direct = Runnable::run;
        // Run attempt 0 marks a first run; the tags are empty and no progress or foreground
        // updater is given.
        return new WorkerParameters(UUID.randomUUID(), input, List.of(), new WorkerParameters.RuntimeExtras(), 0, direct,
                new WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    /** A worker that succeeds with its input as output. */
    public static class Echo extends Worker {
        public Echo(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            // The output Data is the input itself, so a test can compare the two directly.
            return Result.success(getInputData());
        }
    }
}
