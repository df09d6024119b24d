package com.facebook.appevents.internal;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's FileDownloadTask (facebook-core): only the callback type the
 * app's callbacks implement. Nothing is downloaded from Facebook in this build.
 */
public class FileDownloadTask {

    public interface Callback {
        void onComplete(File file);
    }
}
