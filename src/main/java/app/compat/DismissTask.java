/*
 * The dialog is dismissed first and only then does the screen claim the coins, so the sheet is
 * gone before the credit runs. The cast needs a VideoDetailsActivity; any other activity throws
 * ClassCastException after the dialog has closed. kind is not stored.
 */
package app.compat;

import android.app.Activity;
import android.app.Dialog;

import com.sysara.getcoinseasily.activity.VideoDetailsActivity;

/**
 * Closes the video link check sheet once the check has been shown, then credits the video's coins.
 */
public final class DismissTask implements Runnable {
    private final Activity activity;
    private final Dialog dialog;

    /**
     * kind is 14, the video link check; activity is the VideoDetailsActivity.
     */
    public DismissTask(int kind, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        ((VideoDetailsActivity) activity).claimCoins();
    }
}
