/*
 * Handles the reply to an offer check for the OfferDetailActivity held as the holder's owner. Code
 * 1 may bump the offer counter and shows the message with an OK button wired to
 * FinishDialogClickListener mode 0. Any other code shows it with mode 1. Code 2 then also clears
 * prefs and restarts at LoginActivity.
 */
package app.callback;

import android.content.DialogInterface;
import android.content.Intent;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import JsonHelper.GsonHelper;
import Metrics.ClickStore;
import app.view.OwnerListener;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.OfferDetailActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

public final class OfferCheckCallback implements ApiCallback {
    public final OwnerListener holder;

    public OfferCheckCallback(final OwnerListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(final Object o) {
        ((OfferDetailActivity) this.holder.owner).loader.dismiss();
        o.toString();
    }

    @Override
    public final void onSuccess(final String s) {
        final OfferDetailActivity activity = (OfferDetailActivity) this.holder.owner;
        final AdCoinPojo adCoinPojo = GsonHelper.create(activity.loader).fromJson(s.toString(), AdCoinPojo.class);
        if (adCoinPojo.getStatus().getCode() == 1) {
            // The counter grows only while the IS_OFFER_CHECK flag is set; for example, an
            // OFFER_COUNTER of 3 becomes 4.
            if (activity.clickStore.getBoolean("IS_OFFER_CHECK")) {
                final ClickStore clickStore = activity.clickStore;
                clickStore.putInt("OFFER_COUNTER", clickStore.getInt("OFFER_COUNTER") + 1);
            }
            adCoinPojo.getStatus().getMessage();
            final AlertBuilder alertBuilder = new AlertBuilder(activity.context);
            alertBuilder.setMessage(adCoinPojo.getStatus().getMessage());
            alertBuilder.setPositiveButton("OK", new FinishDialogClickListener(this, 0));
            final AlertDialogHandle create = alertBuilder.create();
            create.show();
            create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.context.getResources().getColor(R.color.black));
            create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.context.getResources().getColor(R.color.black));
        } else {
            final AlertBuilder alertBuilder2 = new AlertBuilder(activity.context);
            alertBuilder2.setMessage(adCoinPojo.getStatus().getMessage());
            // This differs from the success dialog only in passing mode 1 to
            // FinishDialogClickListener.
            alertBuilder2.setPositiveButton("OK", new FinishDialogClickListener(this, 1));
            final AlertDialogHandle create2 = alertBuilder2.create();
            create2.show();
            create2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.context.getResources().getColor(R.color.black));
            create2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.context.getResources().getColor(R.color.black));
        }
        // The code 2 check runs after the dialog is already on screen, so the message is shown
        // while prefs are cleared, LoginActivity starts and this activity finishes; exceptions
        // here are only logged.
        try {
            // status code 2 sends the user back to login
            if (adCoinPojo.getStatus().getCode() == 2) {
                activity.prefs.clear(activity.context);
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
