// Stand-in for the ayeT-Studios publisher SDK's VideoActivity (not served here), with the members
// that the tree's pieces of that SDK call.
package com.ayetstudios.publishersdk;

import android.app.Activity;

public class VideoActivity extends Activity {
    /** Whether a video has played to its end. */
    public static boolean videoCompleted;
    /** Set by the player once the end card shows. */
    public boolean endcardShown;

    /** The video has played to its end. */
    public void onVideoCompleted() {
        videoCompleted = true;
    }

    /** Closes the video screen. */
    public void closeVideo() {
        finish();
    }
}
