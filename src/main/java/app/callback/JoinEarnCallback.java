/*
 * Handles the join-and-earn API response for JoinEarnActivity. On success it parses the body into
 * AdCoinPojo and shows the server message in an error dialog. On code 2 it opens LoginActivity and
 * finishes the activity, then refreshes the session token into the header balance text. On failure
 * it only dismisses the loading helper.
 */
package app.callback;

import android.content.Intent;
import android.widget.TextView;

import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.JoinEarnActivity;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import views.HeaderBinding;

public final class JoinEarnCallback implements ApiCallback {

    public final JoinEarnActivity activity;

    public JoinEarnCallback(JoinEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object responseObject) {
        // loadingHelper is a static on JoinEarnActivity, not a field of the held instance.
        JoinEarnActivity.loadingHelper.dismiss();
        responseObject.toString();
    }

    @Override
    public void onSuccess(String responseBody) {
        AdCoinPojo response = JsonHelper.GsonHelper.getGson(JoinEarnActivity.loadingHelper).fromJson(responseBody.toString(), AdCoinPojo.class);
        // Both outcomes show the same error dialog, so the server message is displayed for any
        // status code.
        if (response.getStatus().getCode() == 1) {
            String mess = response.getStatus().getMessage();

            AppUtils.showErrorDialog(activity.context, mess);
        } else {
            String mess = response.getStatus().getMessage();
            AppUtils.showErrorDialog(activity.context, mess);
        }
        // Any exception thrown while starting LoginActivity or finishing is printed, and the token
        // refresh below still runs.
        try {
            if (response.getStatus().getCode() == 2) {
                activity.context.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.context.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the code 2 redirect too, so the balance refresh is attempted even when
        // the activity has just been finished.
        AppUtils.refreshSessionToken(activity.context, (TextView) ((HeaderBinding) activity.viewHolder.header).balanceText);
    }
}
