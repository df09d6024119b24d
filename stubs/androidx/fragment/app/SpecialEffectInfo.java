// Stand-in for AndroidX Fragment's special-effect info as app/task/DeferredAction (id 3) calls it;
// the served Fragment library keeps its own package-private. completeSpecialEffect() completes the
// effect: its change is applied, and the listener told, once.
package androidx.fragment.app;

import app.ui.transition.DialogController;

public class SpecialEffectInfo {
    private final DialogController change;
    private final Runnable onComplete;
    private boolean completed;

    public SpecialEffectInfo(DialogController change, Runnable onComplete) {
        this.change = change;
        this.onComplete = onComplete;
    }

    public void completeSpecialEffect() {
        if (completed) {
            return;
        }
        completed = true;
        EffectsController.applyChange(change);
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
