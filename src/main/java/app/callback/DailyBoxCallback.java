/*
 * Handles the daily-box reward response. It parses the body into an AdCoinPojo and shows the
 * status message in an error dialog whatever the code. For code 2 it also opens LoginActivity and
 * finishes the current screen. Request errors do nothing.
 */
package app.callback;

import android.content.Intent;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.DailyBoxActivity;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

public final class DailyBoxCallback implements ApiCallback {
    public final DailyBoxActivity activity;

    public DailyBoxCallback(final DailyBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final Object o) {
    }

    @Override
    public final void onSuccess(final String s) {
        // The parser is built around the static DailyBoxActivity.loadingHelper, while dialogs and
        // navigation go through the instance's activity field.
        final AdCoinPojo adCoinPojo = GsonHelper.create(DailyBoxActivity.loadingHelper).fromJson(s.toString(), AdCoinPojo.class);
        if (adCoinPojo.getStatus().getCode() == 1) {
            final String message = adCoinPojo.getStatus().getMessage();
            AppUtils.showErrorDialog(this.activity.activity, message);
        } else {
            AppUtils.showErrorDialog(this.activity.activity, adCoinPojo.getStatus().getMessage());
        }
        // This runs after the dialog has been requested, so code 2 leads to both the dialog and
        // the login screen; failures while starting it are only logged.
        try {
            // status code 2 sends the user back to login
            if (adCoinPojo.getStatus().getCode() == 2) {
                this.activity.activity.startActivity(new Intent(this.activity.activity, LoginActivity.class));
                this.activity.activity.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
