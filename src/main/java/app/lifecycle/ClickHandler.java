/*
 * A timer task that, when fired, runs a Runnable reached through its owner, either directly or via
 * the owner's CallbackHandler target.
 */
package app.lifecycle;

import java.util.TimerTask;

import app.webbridge.CallbackHandler;

/**
 * The delayed retry of a video-ad request that found no fill: runs the owner's request task
 * again. The owner is the replying CallbackHandler (whose target is that task) or the task itself.
 */
public final class ClickHandler extends TimerTask {
    public final Object owner;
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Unwraps only one level; a null owner or non-Runnable target fails the check below, so
        // nothing runs.
        Object task = owner instanceof CallbackHandler ? ((CallbackHandler) owner).target : owner;
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
