/*
 * Acts only when kind is 7: it casts target and payload and hands the table names to
 * notifyInvalidated, on whatever thread runs it. Any other kind does nothing, and wrong types
 * under kind 7 throw ClassCastException.
 */
package app.compat;

import app.room.InvalidationTracker;

/**
 * Work that a binder thread queues on a tracker's executor. Kind 7: target is the
 * InvalidationTracker and payload the String[] of tables that another instance invalidated.
 */
public final class TaskRunnables implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnables(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((InvalidationTracker) target).notifyInvalidated((String[]) payload);
        }
    }
}
