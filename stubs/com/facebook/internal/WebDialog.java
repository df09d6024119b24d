package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook SDK's WebDialog (facebook-common): a dialog that would show a Facebook
 * web page. The static name is the one the app's click listener calls (the close button).
 */
public class WebDialog extends Dialog {

    public WebDialog(Context context) {
        super(context);
    }

    /** The close button was tapped: the dialog is cancelled. */
    public static void onCloseClicked(WebDialog dialog, View view) {
        dialog.cancel();
    }
}
