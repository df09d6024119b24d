// Stand-in for Meta Audience Network's MediaView (audience-network-sdk is not served here): a
// plain frame, as the native-ad layout only holds it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
