/*
 * Handles the server reply to an offer coin request by parsing it into AdCoinPojo and branching on
 * its status code. Code 1 shows the server message as a toast and, when IS_OFFER_CHECK is set,
 * raises OFFER_COUNTER by one. Any other code shows the message in an alert whose OK goes to
 * DialogClickHandler type 2. Code 2 then also logs the user out and replaces the screen with
 * login. A failure only dismisses the loader.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import JsonHelper.GsonHelper;
import AppConfig.PrefsHelper;

public final class OfferCoinCallback implements ApiCallback {
    public final OfferActivity activity;

    public OfferCoinCallback(OfferActivity a) {
        activity = a;
    }

    @Override
    public final void onResponse(String response) {
        OfferActivity activity = this.activity;
        // Nothing here catches a parse failure or a null status.
        AdCoinPojo adCoin = GsonHelper.getGson(activity.loader).fromJson(response.toString(), AdCoinPojo.class);
        if (adCoin.getStatus().getCode() == 1) {
            if (activity.clickStore.getBoolean("IS_OFFER_CHECK")) {
                activity.clickStore.putInt("OFFER_COUNTER", (activity.clickStore.getInt("OFFER_COUNTER") + 1));
            }
            String str1 = adCoin.getStatus().getMessage();
            Toast.makeText(activity.context, str1, Toast.LENGTH_SHORT).show();
        } else {
            AlertBuilder alertDialog = new AlertBuilder(activity.context);
            alertDialog.setMessage(adCoin.getStatus().getMessage());
            alertDialog.setPositiveButton("OK", new DialogClickHandler(this, 2));
            alertDialog.create().show();
        }
        try {
            // Code 2 has already shown the alert above, and the logout then runs on top of it.
            if (adCoin.getStatus().getCode() == 2) {
                activity.prefs.getClass();
                PrefsHelper.logout(activity.context);
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(Object error) {
        activity.loader.dismiss();
        String errorString = error.toString();
    }
}
