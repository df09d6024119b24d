/*
 * Handles the claim reply for the TelegramActivity stored as the holder's owner. Code 1 shows a
 * non-cancelable, transparent-window dialog that states the amount won and closes through a
 * DialogOkListener of mode 2. Any other code shows a plain message dialog whose OK uses
 * DialogClickHandler mode 4. Code 2 also clears prefs and sends the user to LoginActivity.
 */
package app.callback;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import JsonHelper.GsonHelper;
import app.metrics.OwnerAction;
import app.ui.ActionModeWrapper;
import app.widget.DialogOkListener;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.TelegramActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import java.util.Objects;

public final class TelegramClaimCallback implements ApiCallback {
    public final OwnerAction holder;

    public TelegramClaimCallback(final OwnerAction holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(final Object o) {
        ((TelegramActivity) this.holder.owner).loader.dismiss();
        o.toString();
    }

    @Override
    public final void onSuccess(final String s) {
        // The parser is built from the activity's loader, the same loader that onError dismisses.
        final AdCoinPojo adCoinPojo = GsonHelper.create(((TelegramActivity) this.holder.owner).loader).fromJson(s.toString(), AdCoinPojo.class);
        if (adCoinPojo.getStatus().getCode() == 1) {
            final AlertBuilder alertBuilder = new AlertBuilder(((TelegramActivity) this.holder.owner).context);
            final View inflate = ((TelegramActivity) this.holder.owner).context.getLayoutInflater().inflate(R.layout.dialog_claim_binus, null);
            alertBuilder.setView(inflate);
            final Dialog alertDialog = alertBuilder.create();
            final ActionModeWrapper bind = ActionModeWrapper.bind(inflate);
            alertDialog.setCancelable(false);
            final Window window = alertDialog.getWindow();
            // requireNonNull throws NullPointerException if the dialog has no window, before the
            // transparent background is set.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The status message is used as the coin count, so a message of "50" renders as "You
            // win 50 coins".
            final String message = adCoinPojo.getStatus().getMessage();
            ((TextView) bind.state).setText("You win " + message + " coins");
            ((TextView) bind.pending).setOnClickListener(new DialogOkListener(2, this, alertDialog));
            alertDialog.show();
        } else {
            final AlertBuilder alertBuilder2 = new AlertBuilder(((TelegramActivity) this.holder.owner).context);
            alertBuilder2.setMessage(adCoinPojo.getStatus().getMessage());
            // The failure dialog uses the builder's default message layout rather than the
            // inflated claim layout.
            alertBuilder2.setPositiveButton("OK", new DialogClickHandler(this, 4));
            alertBuilder2.create().show();
        }
        // This is checked after a dialog has already been shown. Prefs are cleared before
        // LoginActivity starts and the current activity finishes, and exceptions are only logged.
        try {
            // status code 2 sends the user back to login
            if (adCoinPojo.getStatus().getCode() == 2) {
                final TelegramActivity activity = (TelegramActivity) this.holder.owner;
                activity.prefs.clear(activity.context);
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
