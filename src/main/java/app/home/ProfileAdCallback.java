/*
 * Handles the reply to an ad reward request made from a HomeFragment host. Success and failure
 * statuses both show the server message in a dialog. Status 2 also opens the login screen and
 * finishes the activity. After any parsed reply, the wallet balance view is passed to
 * AppUtils.refreshSessionToken.
 */
package app.home;

import android.content.Intent;
import android.widget.TextView;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

public final class ProfileAdCallback implements ApiCallback {

    public final HomeFragment host;

    public ProfileAdCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinPojo reply = GsonHelper.getGson(host.loader).fromJson(response.toString(), AdCoinPojo.class);
        if (reply.getStatus().getCode() == 1) {
            String message = reply.getStatus().getMessage();
            AppUtils.showErrorDialog(host.activity, message);
        } else {
            AppUtils.showErrorDialog(host.activity, reply.getStatus().getMessage());
        }
        try {
            if (reply.getStatus().getCode() == 2) {

                host.activity.startActivity(new Intent(host.activity, LoginActivity.class));
                host.activity.finish();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call comes after the try block, so it runs even after a status-2 redirect.
        AppUtils.refreshSessionToken(host.activity, (TextView) host.binding.walletBinding.walletBalance);
    }

    @Override
    public void onError(Object error) {
        // An error only dismisses the loader, and no message is shown.
        host.loader.dismiss();
        error.toString();
    }
}
