// Stand-in for AndroidX Fragment's special-effects controller under the obfuscated name that
// app/task/DeferredAction (ids 1 and 3) calls; no real Fragment library has the name. XB1d3 is the
// fragment container whose view changes it applies.
package androidx.fragment.app;

import android.view.ViewGroup;

import app.ui.transition.DialogController;

public class aj1D {
    public final ViewGroup XB1d3;

    public aj1D(ViewGroup container) {
        this.XB1d3 = container;
    }

    /** Applies a change's final visibility to its view, unless the change was cancelled. */
    public static void tdkSu(DialogController change) {
        if (!change.isCancelled && change.view != null) {
            change.view.setVisibility(change.finalVisibility);
        }
    }
}
