package com.facebook.internal;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's FacebookWebFallbackDialog (facebook-common). The static name is
 * the one the app's runnable calls (its delayed cancel); no real SDK has it.
 */
public class FacebookWebFallbackDialog extends WebDialog {

    public FacebookWebFallbackDialog(Context context) {
        super(context);
    }

    public static void S9lpw(FacebookWebFallbackDialog dialog) {
        dialog.cancel();
    }
}
