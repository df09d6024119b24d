package com.facebook.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the Facebook SDK's DeviceAuthDialog (facebook-common): the dialog of a device-code
 * login. Facebook can't confirm a code in this build, so each step ends the dialog. The static
 * names are the ones the app's listeners call.
 */
public class DeviceAuthDialog extends Dialog {

    public DeviceAuthDialog(Context context) {
        super(context);
    }

    /** Polls for the code's confirmation: none can come, so the login is cancelled. */
    public static void poll(DeviceAuthDialog dialog) {
        dialog.cancel();
    }

    /** The cancel button was tapped. */
    public static void onCancelClicked(DeviceAuthDialog dialog, View view) {
        dialog.cancel();
    }

    /** The confirmation prompt was answered: it closes, and the login is cancelled. */
    public static void onConfirmationAnswered(DeviceAuthDialog dialog, DialogInterface prompt, int which) {
        prompt.dismiss();
        dialog.cancel();
    }
}
