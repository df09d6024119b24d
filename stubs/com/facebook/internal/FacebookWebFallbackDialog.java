package com.facebook.internal;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's FacebookWebFallbackDialog (facebook-common). The static name is
 * the one the app's runnable calls (its delayed cancel).
 */
public class FacebookWebFallbackDialog extends WebDialog {

    public FacebookWebFallbackDialog(Context context) {
        super(context);
    }

    public static void cancelDelayed(FacebookWebFallbackDialog dialog) {
        dialog.cancel();
    }
}
