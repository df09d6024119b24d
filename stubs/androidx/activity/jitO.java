// Stand-in for androidx.activity's back dispatcher under the obfuscated name that app/compat calls
// (no released androidx.activity has it): the callbacks in NW6kE, latest last; the callback whose
// back gesture is in progress in the field ysXfQ.
package androidx.activity;

import app.compat.OnBackPressedCallback;

import java.util.ArrayDeque;
import java.util.Iterator;

public class jitO {
    public final ArrayDeque<OnBackPressedCallback> NW6kE = new ArrayDeque<>();
    public OnBackPressedCallback ysXfQ;
    private final Runnable fallbackOnBackPressed;

    public jitO(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** Back pressed: the latest enabled callback handles it, or the fallback runs if none is. */
    public void S9lpw() {
        ysXfQ = null;
        for (Iterator<OnBackPressedCallback> it = NW6kE.descendingIterator(); it.hasNext(); ) {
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
    public void ysXfQ() {
        OnBackPressedCallback callback = ysXfQ;
        ysXfQ = null;
        if (callback != null) {
            callback.handleOnBackCancelled();
        }
    }
}
