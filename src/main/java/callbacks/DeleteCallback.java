/*
 * Both fields are public and final, so whatever reacts to the finished cleanup reads the owner and
 * the kind straight from this listener.
 */
package callbacks;

import cache.tasks.TaskListener;
import overlay.OverlayCache;

/**
 * Tells the survey's cache when a cleanup of its folder has finished. Kind 0 follows a full wipe
 * and makes the cache load its assets again; kind 1 follows an ordinary cleanup.
 */
public final class DeleteCallback implements TaskListener {
    public final OverlayCache owner;
    public final int kind;

    public DeleteCallback(OverlayCache owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
