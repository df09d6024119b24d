/*
 * Handles the server reply to an ad reward request from the home screen. The JSON reply is parsed
 * into AdCoinPojo. Status code 1 refreshes settings, bumps the offer counter when offer checking
 * is on, and shows the server message as a toast. Any other code shows the message in a dialog.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import JsonHelper.GsonHelper;
import app.callback.DismissDialogListener;
import request.RewardRequest;
import app.callbacks.AppUtils;

public final class HomeAdCallback implements ApiCallback {

    public final FragmentHome home;

    public HomeAdCallback(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinPojo reply = GsonHelper.getGson(home.progressHelper).fromJson(response.toString(), AdCoinPojo.class);
        if (reply.getStatus().getCode() == 1) {

            AppUtils.fetchSettings(home.activity, new RewardRequest(22));

            if (home.appPrefs.getBoolean("IS_OFFER_CHECK")) {
                // The counter grows from its stored value; for example, a stored 3 becomes 4.
                int counter = home.appPrefs.getInt("OFFER_COUNTER") + 1;
                home.appPrefs.putInt("OFFER_COUNTER", counter);
            }
            Toast.makeText(home.activity, reply.getStatus().getMessage(),
                    Toast.LENGTH_SHORT).show();
        } else {

            AlertBuilder builder = new AlertBuilder(home.activity);
            builder.setMessage(reply.getStatus().getMessage());


            builder.setPositiveButton("OK", new DismissDialogListener(5));

            builder.create().show();

        }
        try {
            // Code 2 also falls into the dialog branch above, so the dialog is shown before
            // preferences are cleared and the login screen starts.
            if (reply.getStatus().getCode() == 2) {

                home.userPrefs.clear(home.activity);
                home.startActivity(new Intent(home.activity, LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        // On error only the progress indicator is dismissed, and the user sees no message.
        home.progressHelper.dismiss();
        error.toString();
    }
}
