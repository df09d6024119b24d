/*
 * Loads the video list response into VideoActivity. On status "1" the activity's videoList is
 * replaced in place and its adapter is notified; otherwise the status message is shown in an error
 * dialog. Request errors only dismiss the loader.
 */
package app.callback;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.VideoActivity;
import com.sysara.getcoinseasily.pojo.VideoListPojo;
import com.google.gson.Gson;

public final class VideoListCallback implements ApiCallback {
    public final VideoActivity activity;

    public VideoListCallback(final VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final Object o) {
        this.activity.loader.dismiss();
    }

    @Override
    public final void onSuccess(final String s) {
        final VideoListPojo videoListPojo = GsonHelper.create(this.activity.loader).fromJson(s.toString(), VideoListPojo.class);
        new Gson().toJson(videoListPojo);
        if (videoListPojo.getStatus().getCode().equals("1")) {
            // Clearing and then calling addAll replaces the contents of the same list object; for
            // example, 5 old items and 3 new ones leave 3.
            this.activity.videoList.clear();
            this.activity.videoList.addAll(videoListPojo.getData());
            this.activity.adapter.notifyDataSetChanged();
        } else {
            AppUtils.showErrorDialog(this.activity.context, videoListPojo.getStatus().getMessage());
        }
    }
}
