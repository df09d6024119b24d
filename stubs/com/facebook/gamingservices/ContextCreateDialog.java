package com.facebook.gamingservices;

import com.facebook.GraphResponse;

/**
 * Stand-in for the Facebook SDK's ContextCreateDialog (facebook-gamingservices). Gaming contexts live on
 * Facebook's servers and its cloud-gaming daemon, which this build doesn't have, so no answer ever
 * comes for the dialog to report. The static name is the one the app's callback calls with that
 * answer.
 */
public class ContextCreateDialog {

    public static void onResponse(ContextCreateDialog dialog, GraphResponse response) {
    }
}
