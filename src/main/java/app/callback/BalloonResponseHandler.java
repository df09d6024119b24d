/*
 * Handles the server reply to a balloon-burst bonus request for BalloonsActivity. On status code 1
 * it shows the server message and stores today's completed count under BURST_BALLOON_COUNT. Any
 * other code shows an error dialog instead. In both cases the activity is then recreated, so its
 * screen is rebuilt from the stored values.
 */
package app.callback;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.BalloonsActivity;
import com.sysara.getcoinseasily.pojo.AdCoinBalloon;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

public final class BalloonResponseHandler implements ApiCallback {
    public final BalloonsActivity activity;

    public BalloonResponseHandler(BalloonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinBalloon res = GsonHelper.getGson(activity.loadingHelper).fromJson(response.toString(), AdCoinBalloon.class);
        // Status code 1 means the bonus was credited.
        if (res.getStatus().getCode() == 1) {
            String msg = res.getMsg();
            String data = res.getData().getTodayTotalCompletedBallonCount();
            Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
            // The count arrives as a string, so "7" is stored as 7. A non-numeric value makes
            // Integer.parseInt throw, which leaves this method before recreate() runs.
            activity.dataStore.putInt("BURST_BALLOON_COUNT", Integer.parseInt(data));
        } else {
            AppUtils.showErrorDialog(activity.context, res.getMsg());
        }
        activity.context.recreate();
    }

    @Override
    public void onError(Object msg) {
        activity.loadingHelper.dismiss();
        AppUtils.showErrorDialog(activity.context, msg.toString());
        msg.toString();
    }
}
