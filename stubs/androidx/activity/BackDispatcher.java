// Stand-in for androidx.activity's back dispatcher as app/compat calls it (the served
// androidx.activity's OnBackPressedDispatcher keeps its callbacks package-private and has no
// gesture in progress): the callbacks in onBackPressedCallbacks, latest last; the callback whose
// back gesture is in progress in the field inProgressCallback.
package androidx.activity;

import app.compat.OnBackPressedCallback;

import java.util.ArrayDeque;
import java.util.Iterator;

public class BackDispatcher {
    public final ArrayDeque<OnBackPressedCallback> onBackPressedCallbacks = new ArrayDeque<>();
    public OnBackPressedCallback inProgressCallback;
    private final Runnable fallbackOnBackPressed;

    public BackDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** Back pressed: the latest enabled callback handles it, or the fallback runs if none is. */
    public void onBackPressed() {
        inProgressCallback = null;
        for (Iterator<OnBackPressedCallback> it = onBackPressedCallbacks.descendingIterator(); it.hasNext(); ) {
            OnBackPressedCallback callback = it.next();
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (fallbackOnBackPressed != null) {
            fallbackOnBackPressed.run();
        }
    }

    /** The back gesture in progress was cancelled. */
    public void onBackCancelled() {
        OnBackPressedCallback callback = inProgressCallback;
        inProgressCallback = null;
        if (callback != null) {
            callback.handleOnBackCancelled();
        }
    }
}
