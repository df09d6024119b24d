// Stand-in for the survey SDK's own overlay activity (com.pollfish.activities, not served here):
// a plain translucent activity that marks itself as a host of the survey overlay, so the overlay
// finishes it when its panel closes.
package com.pollfish.activities;

import android.app.Activity;

import host.ActivityRef;

public class PollfishOverlayActivity extends Activity implements ActivityRef {
}
