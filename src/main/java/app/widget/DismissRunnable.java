/*
 * A one-shot close action: run starts the scale-down and passes this runnable to
 * PromoCodeDismissTask, which reads owner and dialog from the public fields when the animation
 * ends.
 */
package app.widget;

import android.app.Activity;
import android.view.View;

import app.callback.PromoCodeDismissTask;
import app.dialog.AlertDialogHandle;

/**
 * Closes the promo code reward dialog: its view shrinks away over 300 ms, then
 * PromoCodeDismissTask clears the code, dismisses the dialog and shows an ad.
 */
public final class DismissRunnable implements Runnable {
    public final Activity owner;
    public final AlertDialogHandle dialog;
    private final View view;

    public DismissRunnable(Activity owner, View view, AlertDialogHandle dialog) {
        this.owner = owner;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The task waits for the animation's end, so the dialog goes only after the view has
        // shrunk.
        view.animate().scaleX(0f).scaleY(0f).setDuration(300).withEndAction(new PromoCodeDismissTask(this)).start();
    }
}
