// Stand-in for the ayeT-Studios publisher SDK's video-ad holder (the SDK is not served here): the
// screen's context and the web view that plays the ad, as unnamed/VideoActionRunnable reads them.
package unnamed;

import android.content.Context;

public class VideoContext {
    public final Context context;
    public final VideoAdFragment.VideoWebView webView;

    public VideoContext(Context context, VideoAdFragment.VideoWebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
