package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's ImageRequest (facebook-core): only the callback type the app's
 * callback implements. No image is fetched from Facebook in this build.
 */
public class ImageRequest {

    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
