/*
 * Wraps an AlertDialog with a transparent window that shows a loading layout: mode 1 uses
 * loader_ad_dialog and any other mode uses loader_dialog. Building the object does not show the
 * dialog; callers call show and later dismiss. Both methods check isShowing, so showing twice or
 * dismissing a hidden dialog does nothing.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.sysara.getcoinseasily.R;

import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;

public final class LoaderDialog {

    public final AlertDialogHandle dialog;
    public final int mode;

    public LoaderDialog(Activity activity, int mode) {
        final var adb = new AlertBuilder(activity);
        this.mode = mode;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (mode != 1) {
            final var view = inflater.inflate(R.layout.loader_dialog, null);
            adb.setView(view);
            dialog = adb.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps cannot close it; only dismiss() does.
            dialog.setCancelable(false);
        } else {
            final var view = inflater.inflate(R.layout.loader_ad_dialog, null);
            adb.setView(view);
            dialog = adb.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
        }
    }


    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        // Both branches do the same thing, so mode has no effect on dismissing.
        switch (mode) {
            case 0 -> {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
            default -> {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        }
    }
}
