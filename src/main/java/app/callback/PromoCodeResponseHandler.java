/*
 * Handles the server reply to a promo-code redemption from PromoCodeActivity, which is reached
 * through the Channel's activity field. On code 1 the entered code is added to the usedPromoCodes
 * set in SharedPreferences. A dialog that cannot be cancelled then scales in to announce the
 * coins, and a DismissRunnable is posted to run five seconds later. Any other code shows a plain
 * message dialog, and code 2 then also clears the session and opens LoginActivity.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import java.util.HashSet;
import java.util.Set;

import ApiCallbacks.ApiCallback;
import app.task.Channel;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import JsonHelper.GsonHelper;
import app.widget.DismissRunnable;

public final class PromoCodeResponseHandler implements ApiCallback {
    public final Channel holder;

    public PromoCodeResponseHandler(Channel channel) {
        this.holder = channel;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinPojo reply = GsonHelper.getGson(PromoCodeActivity.loadingHelper).fromJson(response.toString(), AdCoinPojo.class);
        if (reply.getStatus().getCode() == 1) {
            // Copy the stored set: the instance returned by SharedPreferences must not be modified.
            Set<String> usedPromoCodes = new HashSet<>(((PromoCodeActivity) holder.activity).sharedPrefs.getStringSet("usedPromoCodes", new HashSet<>()));
            // A set ignores duplicates, so redeeming the same code twice still leaves one entry.
            // apply() writes the set back asynchronously.
            usedPromoCodes.add(((PromoCodeActivity) holder.activity).promoCode);
            ((PromoCodeActivity) holder.activity).editor.putStringSet("usedPromoCodes", usedPromoCodes);
            ((PromoCodeActivity) holder.activity).editor.apply();
            PromoCodeActivity activity = ((PromoCodeActivity) holder.activity);
            // The coin amount shown comes from the Channel's coins field, not from the server
            // reply.
            String message = (String) holder.coins;
            AlertBuilder promoDialog = new AlertBuilder(activity.context);
            LayoutInflater inflater = LayoutInflater.from(activity.context);
            View binding = inflater.inflate(R.layout.diloag_layout, null, false);
            TextView txtMessage = binding.findViewById(R.id.txt_message);
            TextView btnContinue = binding.findViewById(R.id.btn_continue);
            ImageView coinImage = binding.findViewById(R.id.coin_ic);
            txtMessage.setText("You Got " + message + "Coins");
            promoDialog.setView(binding);
            AlertDialogHandle promoDialog1 = promoDialog.create();
            promoDialog1.setCancelable(false);
            promoDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog view starts at zero scale and grows to full size over 300 ms.
            // OvershootInterpolator makes it pass full size briefly before settling.
            binding.setScaleX(0f);
            binding.setScaleY(0f);
            binding.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
            // The runnable is given the activity, view and dialog and runs 5000 ms later on the
            // Looper of the thread that created this Handler.
            new Handler().postDelayed(new DismissRunnable(activity, binding, promoDialog1), 5000);
            promoDialog.setCancelable(false);
            promoDialog1.show();
        } else {
            AlertBuilder alertDialog = new AlertBuilder(((PromoCodeActivity) holder.activity).context);
            alertDialog.setMessage(reply.getStatus().getMessage());
            alertDialog.setPositiveButton("OK", new DialogClickHandler(this, 3));
            alertDialog.create().show();
        }
        // This check runs after either branch, so a code-2 reply shows its message dialog and then
        // leaves for the login screen. Errors here are only printed.
        try {
            // Code 2: clear the session and return to the login screen.
            if (reply.getStatus().getCode() == 2) {
                ((PromoCodeActivity) holder.activity).prefs.clearSession(((PromoCodeActivity) holder.activity).context);
                ((PromoCodeActivity) holder.activity).startActivity(new Intent(((PromoCodeActivity) holder.activity).context, LoginActivity.class));
                ((PromoCodeActivity) holder.activity).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object msg) {
        // A transport error only dismisses the loading indicator; no message is shown.
        PromoCodeActivity.loadingHelper.dismiss();
        msg.toString();
    }
}
