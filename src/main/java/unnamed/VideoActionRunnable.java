/*
 * Runs one of three actions on a VideoContext, chosen by an integer code. Code 0 asks the page
 * script to pause the video. Code 1 handles the end of playback: it marks the view as not playing,
 * then either loads an endcard page or calls the listener's onBack. Any other code closes a
 * hosting VideoActivity.
 */
package unnamed;

import android.content.Context;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.VideoActivity;

public final class VideoActionRunnable implements Runnable {
    public final int action;
    public final VideoContext target;

    public VideoActionRunnable(VideoContext videoContext, int i) {
        this.action = i;
        this.target = videoContext;
    }

    @Override
    public final void run() {
        VideoContext videoContext = this.target;
        switch (this.action) {
            case 0:
                videoContext.webView.loadUrl("javascript:pauseVideo()");
                return;
            case 1:
                VideoAdFragment.VideoWebView videoWebView = videoContext.webView;
                if (videoWebView != null) {
                    videoWebView.playing = false;
                    if (AyetSdk.mVideoCallback != null) {
                        boolean activityFlag = VideoActivity.videoCompleted;
                        AyetSdk.mVideoCallback.getClass();
                    }
                    // The suffix comes from the view's context and position and is appended to the
                    // endcard URL below.
                    String buildSuffix = VideoAdFragment.VideoWebView.buildSuffix(videoWebView.getContext(), videoWebView.position);
                    Context context = videoWebView.activityContext;
                    // Only a VideoActivity host is told that the video finished and is marked as
                    // showing its endcard.
                    if (context instanceof VideoActivity) {
                        ((VideoActivity) context).onVideoCompleted();
                        ((VideoActivity) videoWebView.activityContext).endcardShown = true;
                    }
                    String endcardId = videoWebView.endcardId;
                    // The endcard id must have at least two characters. A null or one-character id
                    // calls onBack instead of loading a page. For the id "ab", the URL is the
                    // getEndcard path, then "ab", then the suffix.
                    if (endcardId != null && endcardId.length() > 1) {
                        videoWebView.loadUrl("https://www.ayetstudios.com/Video/getEndcard/" + endcardId + buildSuffix);
                        String name = AdType.VIDEO_REWARDED_AD.name();
                        String adType = videoWebView.adType;
                        // Only the rewarded ad types, sync or async, also start an EndcardLoader
                        // for the id, with params that wrap this view.
                        if (adType.equals(name) || adType.equals(AdType.VIDEO_REWARDED_AD_ASYNC.name())) {
                            new EndcardLoader(videoWebView.getContext(), endcardId, videoWebView.callback).execute(new VideoAdFragment.EndcardParams[]{new VideoAdFragment.EndcardParams(videoWebView)});
                        }
                    } else {
                        videoWebView.listener.onBack();
                    }
                    return;
                }
                return;
            default:
                Context screenContext = videoContext.context;
                // Contexts that are not a VideoActivity are ignored.
                if (screenContext instanceof VideoActivity) {
                    ((VideoActivity) screenContext).closeVideo();
                    return;
                }
                return;
        }
    }
}
