/*
 * Sets the positive button of an AlertDialog to colorPrimary once the dialog is shown.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.ci.ads.R;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {

    public final Activity activity;
    public final AlertDialog dialog;

    public DialogButtonColorListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton returns the button only after the dialog has been created, which is why this
        // runs from onShow.
        Button mButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        mButton.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
