// Stand-in for AndroidX Fragment's special-effect info under the obfuscated name that
// app/task/DeferredAction (id 3) calls; no real Fragment library has the name. XB1d3() completes the
// effect: its change is applied, and the listener told, once.
package androidx.fragment.app;

import app.ui.transition.DialogController;

public class a45I {
    private final DialogController change;
    private final Runnable onComplete;
    private boolean completed;

    public a45I(DialogController change, Runnable onComplete) {
        this.change = change;
        this.onComplete = onComplete;
    }

    public void XB1d3() {
        if (completed) {
            return;
        }
        completed = true;
        aj1D.tdkSu(change);
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
