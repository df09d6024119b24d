/*
 * Handles an offer-detail API response for the activity in a Metrics.ClickStore holder, casting
 * holder.activity to OfferDetailActivity2 at each use. On failure it only dismisses the loading
 * helper. On success it parses AdCoinPojo, and code 1 may advance OFFER_COUNTER. Every code then
 * shows the server message in a dialog whose OK button is an OfferDialogClickListener tagged 0 for
 * code 1 or 1 otherwise. Code 2 also clears prefs and moves to LoginActivity.
 */
package app.callback;

import android.content.Intent;

import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import ApiCallbacks.ApiCallback;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.OfferDetailActivity2;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

public final class OfferDetailCallback implements ApiCallback {

    public final Metrics.ClickStore holder;

    public OfferDetailCallback(Metrics.ClickStore holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Object responseObject) {
        ((OfferDetailActivity2)holder.activity).loadingHelper.dismiss();
        // responseObject must be non-null, or this call throws NullPointerException after the
        // loading helper is already dismissed.
        responseObject.toString();
    }

    @Override
    public void onSuccess(String responseBody) {

        // The Gson instance comes from JsonHelper.GsonHelper, which receives the activity's
        // loading helper; the whole status object is read from this one parse.
        AdCoinPojo response = JsonHelper.GsonHelper.getGson(((OfferDetailActivity2)holder.activity).loadingHelper).fromJson(responseBody.toString(), AdCoinPojo.class);
        if (response.getStatus().getCode() == 1) {
            // The counter advances only while IS_OFFER_CHECK is set; for example a stored 3
            // becomes 4.
            if (((OfferDetailActivity2)holder.activity).clickStore.getBoolean("IS_OFFER_CHECK")) {
                int offerCounter = ((OfferDetailActivity2)holder.activity).clickStore.getInt("OFFER_COUNTER");
                offerCounter = offerCounter + 1;
                ((OfferDetailActivity2)holder.activity).clickStore.putInt("OFFER_COUNTER", offerCounter);
            }

            // The message is read again from the response for setMessage, so the dialog shows the
            // same server text.
            String mess = response.getStatus().getMessage();
            AlertDialogHandle dialog;
            AlertBuilder builder = new AlertBuilder(((OfferDetailActivity2)holder.activity).context);
            builder.setMessage(response.getStatus().getMessage());
            builder.setPositiveButton("OK",
                    new OfferDialogClickListener(this,0));
            dialog = builder.create();
            dialog.show();
            // Both dialog buttons are recoloured black after show(), through getButton on the
            // shown dialog, using the activity's resources.
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(((OfferDetailActivity2)holder.activity).context.getResources().getColor(R.color.black));
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(((OfferDetailActivity2)holder.activity).context.getResources().getColor(R.color.black));
        } else {

            // The non-1 branch shows the same kind of dialog but does not touch the counter and
            // tags its listener with 1 instead of 0.
            AlertDialogHandle dialog;

            AlertBuilder builder = new AlertBuilder(((OfferDetailActivity2)holder.activity).context);
            builder.setMessage(response.getStatus().getMessage());
            builder.setPositiveButton("OK",
                    new OfferDialogClickListener(this,1));
            dialog = builder.create();
            dialog.show();
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(((OfferDetailActivity2)holder.activity).context.getResources().getColor(R.color.black));
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(((OfferDetailActivity2)holder.activity).context.getResources().getColor(R.color.black));

        }
        // The message dialog is already shown before this check. On code 2 the prefs are cleared
        // and the activity finishes after LoginActivity starts, and any exception during this is
        // printed, not rethrown.
        try {
            if (response.getStatus().getCode() == 2) {
                ((OfferDetailActivity2)holder.activity).prefs.clear(((OfferDetailActivity2)holder.activity).context);
                ((OfferDetailActivity2)holder.activity).startActivity(new Intent(((OfferDetailActivity2)holder.activity).context, LoginActivity.class));
                ((OfferDetailActivity2)holder.activity).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
