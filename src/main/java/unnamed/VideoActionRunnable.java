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
        int i = this.action;
        VideoContext videoContext = this.target;
        switch (i) {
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
                    String buildSuffix = VideoAdFragment.VideoWebView.buildSuffix(videoWebView.getContext(), videoWebView.position);
                    Context context = videoWebView.activityContext;
                    if (context instanceof VideoActivity) {
                        ((VideoActivity) context).onVideoCompleted();
                        ((VideoActivity) videoWebView.activityContext).endcardShown = true;
                    }
                    String str = videoWebView.endcardId;
                    if (str != null && str.length() > 1) {
                        videoWebView.loadUrl("https://www.ayetstudios.com/Video/getEndcard/" + str + buildSuffix);
                        String name = AdType.VIDEO_REWARDED_AD.name();
                        String str2 = videoWebView.adType;
                        if (str2.equals(name) || str2.equals(AdType.VIDEO_REWARDED_AD_ASYNC.name())) {
                            new EndcardLoader(videoWebView.getContext(), str, videoWebView.callback).execute(new VideoAdFragment.EndcardParams[]{new VideoAdFragment.EndcardParams(videoWebView)});
                        }
                    } else {
                        videoWebView.listener.onBack();
                    }
                    return;
                }
                return;
            default:
                Context context2 = videoContext.context;
                if (context2 instanceof VideoActivity) {
                    ((VideoActivity) context2).closeVideo();
                    return;
                }
                return;
        }
    }
}
