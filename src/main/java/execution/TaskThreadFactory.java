/*
 * Creates pool threads named with a running number that starts at 1 and grows by one for each
 * thread.
 */
package execution;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the worker threads of the survey tasks' pool ("SurveyTask #1", ...).
 */
public final class TaskThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * Atomic because the pool may ask for threads from several threads at once, so no two threads
     * share a number.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    public TaskThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "SurveyTask #" + count.getAndIncrement());
    }
}
