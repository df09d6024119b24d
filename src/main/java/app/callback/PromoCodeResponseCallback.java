/*
 * Handles the promo code reply. Status "1" reshows the loader, saves the data1 amount through
 * saveCoinsToFirebase with a Channel callback of mode 17, and calls PromoCodeActivity.afterRedeem.
 * Status "0" shows the message as a short toast.
 */
package app.callback;

import android.widget.Toast;

import ApiCallbacks.ApiCallback;
import AppConfig.PrefsHelper;
import app.task.Channel;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.pojo.PromoCodeUser;
import com.google.gson.Gson;

import java.util.HashMap;

public final class PromoCodeResponseCallback implements ApiCallback {
    public final PromoCodeActivity activity;

    public PromoCodeResponseCallback(final PromoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final Object o) {
        PromoCodeActivity.loader.dismiss();
    }

    @Override
    public final void onSuccess(final String s) {
        // The loader is static on PromoCodeActivity and is dismissed on both error and success
        // before any parsing.
        PromoCodeActivity.loader.dismiss();
        s.toString();
        final PromoCodeUser promoCodeUser = new Gson().fromJson(s.toString(), PromoCodeUser.class);
        new Gson().toJson(promoCodeUser);
        if (promoCodeUser.getStatus().getCode().equals("1")) {
            final String amount = promoCodeUser.getData1().getAmount();
            // It is shown again right after the dismiss above so it covers the save request.
            PromoCodeActivity.loader.show();
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("title", "Promo Code");
            hashMap.put("amount", amount);
            AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), "Promo Code", amount, new Channel(this.activity, 17, hashMap, amount));
            // Called in the same pass as the save call, not from the Channel callback.
            PromoCodeActivity.afterRedeem(this.activity);
        } else if (promoCodeUser.getStatus().getCode().equals("0")) {
            // Only reached for "0"; any other code gives no feedback at all.
            final String message = promoCodeUser.getStatus().getMessage();
            Toast.makeText(this.activity.context, "" + message, Toast.LENGTH_SHORT).show();
        }
    }
}
