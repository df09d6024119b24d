package com.facebook;

/**
 * Stand-in for the Facebook SDK's GraphRequest (facebook-core): a request to Facebook's Graph API,
 * which this build can't reach, so none is sent. Only the callback type the app implements.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
