/*
 * Reacts to the action button of a dialog; mode chooses which screen owns it and action chooses
 * what to do. Mode 0 serves a JoinEarnActivity: Instagram, Telegtam and RateUs each go through a
 * full-screen ad whose listener carries the follow-up, while Whatsapp opens a stored channel link
 * directly. Mode 2 does the same for HomeFragment's Whatsapp and RateUs. Mode 1 leaves a
 * PaymentActivity for the captcha or refer screen, and mode 3, set by the second constructor,
 * opens action as a URL. Each branch ends by dismissing the dialog.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.LoaderDialog;
import app.dialog.DialogHandle;
import app.home.HomeFragment;
import app.home.RateAppAdListener;
import app.home.WhatsappAdListener;
import AppConfig.PrefsHelper;

import com.sysara.getcoinseasily.activity.JoinEarnActivity;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.activity.ReferActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * 0 means target is a JoinEarnActivity, 1 a PaymentActivity, 2 a HomeFragment, and any other
     * value an Activity. A mismatched target makes the cast in onClick throw.
     */
    public final int mode;
    /**
     * Compared with exact strings, so "Telegtam" must be spelled the same way by the caller;
     * EarnOptionClickListener passes that spelling.
     */
    public final String action;
    public final Object target;
    public final Dialog dialog;

    public DialogActionClickListener(Object target, String action, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                JoinEarnActivity activity = (JoinEarnActivity) target;
                LoaderDialog loaderDialog = JoinEarnActivity.loaderDialog;
                if (action.equals("Instagram")) {
                    activity.adHelper.fbFullScreen(null, false, new JoinEarnAdListener(activity));
                } else if (action.equals("Whatsapp")) {
                    // Failures such as no app able to handle the VIEW intent are caught and only
                    // logged, and the dialog is still dismissed below.
                    try {
                        // Set on the activity before the link is opened, so it stays true even if
                        // starting the intent throws.
                        activity.whatsappOpened = true;
                        String str = PrefsHelper.getString("Whatsapp_channel_Link");
                        // An empty stored link falls back to a Play Store search for the app.
                        if (str.isEmpty()) {
                            str = "https://play.google.com/store/search?q=whatsapp&c=apps&hl=en&gl=US";
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(str));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("Telegtam")) {
                    activity.adHelper.fbFullScreen(null, false, new TelegramLinkListener(activity));
                } else if (action.equals("RateUs")) {
                    activity.adHelper.fbFullScreen(null, false, new FontRequestHolder(activity));
                }
                dialog.dismiss();
                break;
            case 1:
                // Any action containing "captcha" goes to CaptchaActivity. Every other action,
                // including an empty one, goes to ReferActivity, and the payment screen finishes
                // in both cases.
                if (action.contains("captcha")) {
                    PaymentActivity paymentActivity = (PaymentActivity) target;
                    paymentActivity.startActivity(new Intent(paymentActivity.context, CaptchaActivity.class));
                    paymentActivity.finish();
                } else {
                    PaymentActivity paymentActivity = (PaymentActivity) target;
                    paymentActivity.startActivity(new Intent(paymentActivity.context, ReferActivity.class));
                    paymentActivity.finish();
                }
                ((DialogHandle) this.dialog).dismiss();
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                Boolean bool = HomeFragment.ratingPending;
                if (action.equals("Whatsapp")) {
                    homeFragment.fullScreenAds.fbFullScreen(null, false, new WhatsappAdListener(homeFragment));
                } else if (action.equals("RateUs")) {
                    homeFragment.fullScreenAds.fbFullScreen(null, false, new RateAppAdListener(homeFragment));
                }
                dialog.dismiss();
                break;
            default:
                try {
                    String url = action;
                    // An empty action falls back to the Google home page, so the VIEW intent
                    // always gets a URI.
                    if (action.isEmpty()) {
                        url = "https://www.google.com/";
                    }
                    Intent in = new Intent("android.intent.action.VIEW");
                    in.setData(Uri.parse(url));
                    ((Activity) target).startActivity(in);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                this.dialog.dismiss();
                break;
        }
    }

    /**
     * Always builds a mode 3 listener, so a click opens action as a URL from the given activity.
     */
    public DialogActionClickListener(String action, FragmentActivity activity, Dialog dialog) {
        this.mode = 3;
        this.action = action;
        this.target = activity;
        this.dialog = dialog;
    }
}
