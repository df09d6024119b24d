// Stand-in for the ayeT-Studios publisher SDK's VideoActivity (not served here), with the
// obfuscated member names that the tree's pieces of that SDK call.
package com.ayetstudios.publishersdk;

import android.app.Activity;

public class VideoActivity extends Activity {
    /** Whether a video has played to its end. */
    public static boolean cjl70;
    /** Set by the player once the end card shows. */
    public boolean zdUJX;

    /** The video has played to its end. */
    public void ysXfQ() {
        cjl70 = true;
    }

    /** Closes the video screen. */
    public void S9lpw() {
        finish();
    }
}
