/*
 * Handles the server reply to a daily-bonus claim from SysaRaActivity, which is reached by casting
 * the ActivityHolder's activity field at each use. On code 1 it marks the bonus as taken in both
 * prefs and dataStore, swaps the spin view for the bonus card, requests settings and shows a
 * custom dialog that cannot be cancelled. Any other code shows a plain message dialog. A code of 2
 * also clears the session and opens LoginActivity, so that reply shows its message dialog first
 * and then leaves the screen.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.SysaRaActivity;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import java.util.Objects;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import app.ui.ActionModeWrapper;
import store.ActivityHolder;
import JsonHelper.GsonHelper;
import request.RewardRequest;
import app.callbacks.AppUtils;

public final class ClaimBonusHandler implements ApiCallback {
    public final ActivityHolder holder;

    public ClaimBonusHandler(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinPojo res = GsonHelper.getGson(SysaRaActivity.loadingHelper)
                .fromJson(response.toString(), AdCoinPojo.class);
        if (res.getStatus().getCode() == 1) {
            AlertBuilder binding = new AlertBuilder(((SysaRaActivity) holder.activity).activity);
            View view1 = ((SysaRaActivity) holder.activity).activity.getLayoutInflater().inflate(R.layout.dialog_claim_binus, null);
            binding.setView(view1);
            AlertDialogHandle dialog = binding.create();
            // ActionModeWrapper.bind exposes the inflated dialog_claim_binus views: state receives
            // the server message, and pending receives the DismissClickListener.
            ActionModeWrapper wrapper = ActionModeWrapper.bind(view1);
            dialog.setCancelable(false);
            // requireNonNull turns a missing window into an immediate NullPointerException rather
            // than a later one. The transparent background leaves only the inflated layout
            // visible.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((SysaRaActivity) holder.activity).prefs.putInt("SPIN_COUNTER", 1);
            ((SysaRaActivity) holder.activity).dataStore.putInt("TODAY_DAILY_BONUS", 1);
            ((SysaRaActivity) holder.activity).viewHolder.spinView.setVisibility(View.GONE);
            ((CardView) ((SysaRaActivity) holder.activity).viewHolder.bonusCard).setVisibility(View.VISIBLE);
            AppUtils.fetchSettings(((SysaRaActivity) holder.activity).activity, new RewardRequest(10));
            String message = res.getStatus().getMessage();
            ((TextView) wrapper.state).setText(message);
            ((TextView) wrapper.pending).setOnClickListener(new DismissClickListener(dialog, 1));
            dialog.show();
        } else {
            AlertBuilder alertDialog = new AlertBuilder(((SysaRaActivity) holder.activity).activity);
            alertDialog.setMessage(res.getStatus().getMessage());
            alertDialog.setPositiveButton("OK", new DialogClickHandler(this, 1));
            alertDialog.create().show();
        }
        // This check runs after either branch above, so a code-2 reply still shows its message
        // dialog before the session is cleared. Any exception from clearing or navigating is only
        // printed.
        try {
            // Code 2: clear the session and return to the login screen.
            if (res.getStatus().getCode() == 2) {
                ((SysaRaActivity) holder.activity).prefs.clearSession(((SysaRaActivity) holder.activity).activity);
                ((SysaRaActivity) holder.activity).startActivity(new Intent(((SysaRaActivity) holder.activity).activity, LoginActivity.class));
                ((SysaRaActivity) holder.activity).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object msg) {
        // A transport error only dismisses the shared loading indicator; no message is shown to
        // the user.
        SysaRaActivity.loadingHelper.dismiss();
        msg.toString();
    }
}
