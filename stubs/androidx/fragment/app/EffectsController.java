// Stand-in for AndroidX Fragment's special-effects controller as app/task/DeferredAction (ids 1
// and 3) calls it; the served Fragment library keeps its own package-private. container is the
// fragment container whose view changes it applies.
package androidx.fragment.app;

import android.view.ViewGroup;

import app.ui.transition.DialogController;

public class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }

    /** Applies a change's final visibility to its view, unless the change was cancelled. */
    public static void applyChange(DialogController change) {
        if (!change.isCancelled && change.view != null) {
            change.view.setVisibility(change.finalVisibility);
        }
    }
}
