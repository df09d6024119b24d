/*
 * Dialog button handler that closes the dialog and then finishes this activity along with every
 * activity below it that shares its affinity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
