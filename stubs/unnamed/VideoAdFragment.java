// Stand-in for the ayeT-Studios publisher SDK's video-ad fragment (the SDK is not served here):
// its web view and end-card parameters, with the members that unnamed/VideoActionRunnable uses.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class VideoAdFragment {
    /** Told when the user leaves the video. */
    public interface BackListener {
        void onBack();
    }

    /** The web view that plays a video ad, then shows its end card. */
    public static class VideoWebView extends WebView {
        public boolean playing;
        /** Playback position, in seconds. */
        public int position;
        public final Context activityContext;
        public String endcardId;
        public String adType;
        public Object callback;
        public BackListener listener;

        public VideoWebView(Context activityContext) {
            super(activityContext);
            this.activityContext = activityContext;
        }

        /** The query that end-card requests carry: the playback position. */
        public static String buildSuffix(Context context, int position) {
            return "?position=" + position;
        }
    }

    /** What an EndcardLoader loads for: the web view of the ad. */
    public static final class EndcardParams {
        public final VideoWebView webView;

        public EndcardParams(VideoWebView webView) {
            this.webView = webView;
        }
    }
}
