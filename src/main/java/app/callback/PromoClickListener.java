/*
 * One click handler serves two buttons of the promo screen, chosen by mode. Mode 0 opens a join
 * link read from preferences. Any other mode submits the typed promo code: empty input is rejected
 * with a toast, and without network the no-network screen opens. Otherwise the loader is shown and
 * promo_code plus the stored token are sent through CallApi, with PromoCodeResponseCallback
 * receiving the reply.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.service.CallApi;

import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;

import java.util.HashMap;

public final class PromoClickListener implements View.OnClickListener {
    public final int mode;
    public final PromoCodeActivity activity;

    public PromoClickListener(PromoCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.mode;
        final PromoCodeActivity activity = this.activity;

        switch (i) {
            case 0:
                LoaderDialog loaderDialog = PromoCodeActivity.loaderDialog;
                activity.getClass();

                try {
                    activity.prefs.getClass();

                    String url = PrefsHelper.getString("TELEGRAM_JOIN");
                    // Falls back to a fixed URL when the preference is empty. Any exception here,
                    // including no app able to handle the view intent, is caught and only logged.
                    if (url.isEmpty()) {
                        url = "https://www.google.com/";
                    }

                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    activity.startActivity(intent1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Assumes views.input is an EditText; any other view type makes the cast throw.
                activity.promoCode = ((EditText) activity.views.input).getText().toString();

                // The input is not trimmed, so a code of only spaces counts as non-empty and is
                // sent.
                if (activity.promoCode.isEmpty()) {
                    Toast.makeText(activity.context, "Please Enter Promo Code", Toast.LENGTH_SHORT).show();

                } else {
                    String promo = activity.promoCode;

                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        PromoCodeActivity.loaderDialog.show();
                        HashMap map = new HashMap();
                        map.put("promo_code", promo);
                        activity.prefs.getClass();
                        map.put("token", PrefsHelper.getString("token"));

                        try {
                            // If handleData throws at once, the error message is toasted and the
                            // loader is dismissed below, so the screen is not left behind a
                            // spinning dialog.
                            new CallApi().handleData(activity, 1058, map, new PromoCodeResponseCallback(activity));

                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Toast.makeText(activity.context, "" + e2.getMessage(), Toast.LENGTH_SHORT).show();
                            LoaderDialog dialog = PromoCodeActivity.loaderDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                    } else {
                        activity.context.startActivity(new Intent(activity.context, NoNetworkActivity.class));
                    }
                }
        }
    }
}
