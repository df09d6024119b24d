package app.compat;

import android.app.Activity;
import android.app.Dialog;

/**
 * Closes the video link check sheet once the check has been shown.
 */
public final class DismissTask implements Runnable {
    private final Dialog dialog;

    /**
     * kind is 14, the video link check.
     */
    public DismissTask(int kind, Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
