package com.facebook.gamingservices.cloudgaming;

import com.facebook.GraphResponse;

/**
 * Stand-in for the Facebook SDK's cloud-gaming DaemonRequest (facebook-gamingservices): only the
 * callback type the app's callback implements. There is no cloud-gaming daemon in this build.
 */
public class DaemonRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
