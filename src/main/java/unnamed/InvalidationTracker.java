/*
 * Holds, in public final fields set once by the constructor, what a redirect check needs when an
 * offer fails to open; RedirectTask carries one as its tracker.
 */
package unnamed;

import android.app.Activity;

/**
 * The screen that opened an offer, the message to show when the offer can't be opened, and who
 * learns of that.
 */
public final class InvalidationTracker {
    public final Activity activity;
    public final String message;
    public final OfferListener listener;

    public InvalidationTracker(Activity activity, String message, OfferListener listener) {
        this.activity = activity;
        this.message = message;
        this.listener = listener;
    }
}
