/*
 * Handles the reply to an ad reward call from the home screen. Status 1 shows the server message
 * as a toast and recreates the host activity. Any other status shows the message in an error
 * dialog. Status 2 also opens the login screen and finishes the current activity.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

public final class HomeAdResponseCallback implements ApiCallback {

    public final FragmentHome home;

    public HomeAdResponseCallback(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinPojo reply = GsonHelper.getGson(home.progressHelper).fromJson(response.toString(), AdCoinPojo.class);
        if (reply.getStatus().getCode() == 1) {
            String message = reply.getStatus().getMessage();
            Toast.makeText(home.activity, message, Toast.LENGTH_SHORT).show();
            // recreate() rebuilds the activity and its fragments, so any state held only in memory
            // on home does not carry over.
            home.activity.recreate();
        } else {
            AppUtils.showErrorDialog(home.activity, reply.getStatus().getMessage());
        }
        try {
            if (reply.getStatus().getCode() == 2) {

                home.activity.startActivity(new Intent(home.activity, LoginActivity.class));
                home.activity.finish();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        // An error dismisses the progress indicator first, then shows the error's string form in a
        // dialog.
        home.progressHelper.dismiss();
        AppUtils.showErrorDialog(home.activity, error.toString());
    }
}
