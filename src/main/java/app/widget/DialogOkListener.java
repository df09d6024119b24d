/*
 * Click handler that dismisses a dialog and then sends a back press to the screen held by
 * callback.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.callback.TelegramClaimCallback;

/**
 * OK button of the Telegram reward dialog: closes the dialog and goes back from the screen.
 */
public final class DialogOkListener implements View.OnClickListener {
    private final TelegramClaimCallback callback;
    private final Dialog dialog;

    /**
     * kind is 2, the Telegram reward dialog.
     */
    public DialogOkListener(int kind, TelegramClaimCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first so the dialog does not stay attached to a screen that may be finishing.
        dialog.dismiss();
        callback.holder.owner.onBackPressed();
    }
}
