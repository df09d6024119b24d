package com.facebook.bolts;

/**
 * Stand-in for Bolts' TaskCompletionSource (facebook-bolts): the producer side of a task, which
 * ends once with a result, an error or a cancel.
 */
public class TaskCompletionSource<T> {

    /**
     * Completing only records state here; no task is handed out and no continuation runs.
     */
    private boolean completed;
    private boolean cancelled;
    private T result;
    private Exception error;

    public synchronized boolean trySetResult(T value) {
        if (completed) {
            return false;
        }
        completed = true;
        result = value;
        return true;
    }

    public synchronized boolean trySetError(Exception e) {
        if (completed) {
            return false;
        }
        completed = true;
        error = e;
        return true;
    }

    public synchronized boolean trySetCancelled() {
        if (completed) {
            return false;
        }
        completed = true;
        cancelled = true;
        return true;
    }
}
