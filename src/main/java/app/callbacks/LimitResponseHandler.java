/*
 * Handles the reply of a settings request. onResponse parses the JSON body with Gson into a
 * LimitPojo. When its status code is the string "1", it replaces the contents of the shared limits
 * list with the returned data and stores each entry through SettingsSaver, clickStore and
 * adsConfig. Each entry can be stored twice: once by matching its title against a fixed set of
 * names, and once by its position in the list. The result callback then runs; any other status
 * shows an error dialog with the reply's message instead.
 */
package app.callbacks;

import text.SettingsSaver;
import ApiCallbacks.ApiCallback;
import ApiCallbacks.ResultCallback;
import AppConfig.PrefsHelper;
import Metrics.ClickStore;

import android.app.Activity;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.pojo.LimitPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class LimitResponseHandler implements ApiCallback {
    public final Activity activity;
    public final LoaderDialog loader;
    public final ClickStore settings;
    public final ResultCallback resultCallback;
    public final PrefsHelper adsConfig;
    /**
     * Raw list shared with whoever built this handler; onResponse clears and refills it in place,
     * so the caller sees the parsed entries through its own reference, read back as
     * LimitPojo.DataBean.
     */
    public final List limits;

    /**
     * Only stores its arguments; the ArrayList is kept by reference, not copied.
     */
    public LimitResponseHandler(ClickStore clickStore, ArrayList limits, PrefsHelper prefs, Activity activity, ResultCallback resultCallback, LoaderDialog loader) {
        this.settings = clickStore;
        this.limits = limits;
        this.adsConfig = prefs;
        this.activity = activity;
        this.resultCallback = resultCallback;
        this.loader = loader;
    }

    @Override
    public final void onError(Object error) {
        // Dismisses the loader before the callback runs; onResponse never calls the loader.
        this.loader.dismiss();
        // Calling toString on error means a null error throws NullPointerException before the
        // callback is reached.
        error.toString();
        this.resultCallback.isSuccess();
    }

    @Override
    public final void onResponse(String response) {
        // Dereferences response so a null body throws NullPointerException at once, before any
        // setting is written.
        response.getClass();
        ClickStore clickStore = this.settings;
        // Set before parsing, so the flag is true even when the status check fails or Gson throws
        // on malformed JSON.
        clickStore.putBoolean("IS_SETTING_API_CALL", true);
        Activity activity = this.activity;
        String json = response.toString();
        LimitPojo limitPojo = new Gson().fromJson(json, LimitPojo.class);
        // The status code is compared with equals against the string "1"; any other value, such as
        // "01" or "1 ", takes the error-dialog path below.
        if (limitPojo.getStatus().getCode().equals("1")) {
            // Clearing first keeps entries from an earlier response out of this one, so list
            // positions below match the order of getData().
            this.limits.clear();
            this.limits.addAll(limitPojo.getData());
            // The size is read once after refilling; the list is not changed inside the loop.
            int size = this.limits.size();
            for (int i = 0; i < size; i++) {
                final LimitPojo.DataBean dataBean = (LimitPojo.DataBean) this.limits.get(i);
                final String title = dataBean.getTitle();
                // A null title throws NullPointerException in this string switch. Titles matching
                // no case fall to default and are stored only by position, if their index has a
                // branch below.
                switch (title) {
                    case "frute_display_after" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "FRUTE_DISPLAY_AFTER", this.adsConfig, "FRUTE_DISPLAY_AFTER");
                    }
                    case "redeem_ads" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "REDEEM_ADS", this.adsConfig, "REDEEM_ADS");
                    }
                    case "ad_manager_ads" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "ad_manager_ads", this.adsConfig, "ad_manager_ads");
                    }
                    // Unlike the other cases, this one writes the value under "google_ads" to
                    // clickStore and through PrefsHelper's static saveString, then passes it with
                    // the activity to FullScreenAdmanager.setAdFlow; adsConfig is not used here.
                    case "google_ads" -> {
                        clickStore.putString("google_ads", dataBean.getValue());
                        PrefsHelper.saveString("google_ads", dataBean.getValue());
                        FullScreenAdmanager.setAdFlow(activity, dataBean.getValue());
                    }
                    case "mega_offer_install_task" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "MEGA_OFFER_INSTALL_TASK", this.adsConfig, "MEGA_OFFER_INSTALL_TASK");
                    }
                    case "is_earn_money" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "IS_EARN_MONEY", this.adsConfig, "IS_EARN_MONEY");
                    }
                    case "telegram_join" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "TELEGRAM_JOIN", this.adsConfig, "TELEGRAM_JOIN");
                    }
                    case "captcha_limit" -> {
                        SettingsSaver.saveSetting(dataBean, clickStore, "CAPTCHA_LIMIT", this.adsConfig, "CAPTCHA_LIMIT");
                    }
                    default -> {
                    }
                }
                // Independently of the title, indices 0 to 34, 42 to 45, 48 and 49 are saved under
                // a fixed key. Example: an entry at index 1 titled "redeem_ads" is saved under
                // REDEEM_ADS by the switch and then under SPIN_LIMIT here. Reordering the list in
                // the reply changes which key each value lands in.
                if (i == 0) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "MEGA_OFFER_AMOUNT", this.adsConfig, "MEGA_OFFER_AMOUNT");
                } else if (i == 1) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "SPIN_LIMIT", this.adsConfig, "SPIN_LIMIT");
                } else if (i == 2) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Ferer_Bonus", this.adsConfig, "Ferer_Bonus");
                } else if (i == 3) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Term & Condition", this.adsConfig, "Term & Condition");
                } else if (i == 4) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "PRIVACY_POLICY", this.adsConfig, "PRIVACY_POLICY");
                } else if (i == 5) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "FEEDBACK", this.adsConfig, "FEEDBACK");
                } else if (i == 6) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "YOU_TUBE_LINK", this.adsConfig, "YOU_TUBE_LINK");
                } else if (i == 7) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "TELEGRAM_LINK", this.adsConfig, "TELEGRAM_LINK");
                } else if (i == 8) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "SHARE_APP_AMOUNT", this.adsConfig, "SHARE_APP_AMOUNT");
                } else if (i == 9) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "RATING_AMOUNT", this.adsConfig, "RATING_AMOUNT");
                } else if (i == 10) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "TELEGRAM_AMOUNT", this.adsConfig, "TELEGRAM_AMOUNT");
                } else if (i == 11) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "YOU_TUBE_AMOUNT", this.adsConfig, "YOU_TUBE_AMOUNT");
                } else if (i == 12) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "SCRATCH_LIMIT", this.adsConfig, "SCRATCH_LIMIT");
                } else if (i == 13) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "BURST_BALLOON_LIMIT", this.adsConfig, "BURST_BALLOON_LIMIT");
                } else if (i == 14) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "EARNING_BUTTON_VISIBLE", this.adsConfig, "EARNING_BUTTON_VISIBLE");
                } else if (i == 15) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Banner", this.adsConfig, "Banner");
                } else if (i == 16) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Fullscreen", this.adsConfig, "Fullscreen");
                } else if (i == 17) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Native", this.adsConfig, "Native");
                } else if (i == 18) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Banner2", this.adsConfig, "Banner2");
                } else if (i == 19) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Ad_install", this.adsConfig, "Ad_install");
                } else if (i == 20) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "mega_offer_view_count", this.adsConfig, "mega_offer_view_count");
                } else if (i == 21) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Admob_Interstitial_Id", this.adsConfig, "Admob_Interstitial_Id");
                } else if (i == 22) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Admob_Banner_Id", this.adsConfig, "Admob_Banner_Id");
                } else if (i == 23) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Admob_App_Id", this.adsConfig, "Admob_App_Id");
                } else if (i == 24) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Home_Video_Link", this.adsConfig, "Home_Video_Link");
                } else if (i == 25) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Burst_Balloon_Video_Link", this.adsConfig, "Burst_Balloon_Video_Link");
                } else if (i == 26) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Daily_Bonus_Video_Link", this.adsConfig, "Daily_Bonus_Video_Link");
                } else if (i == 27) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Redeem_Video_Link", this.adsConfig, "Redeem_Video_Link");
                } else if (i == 28) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "Whatsapp_channel_Link", this.adsConfig, "Whatsapp_channel_Link");
                } else if (i == 29) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "promo_code", this.adsConfig, "promo_code");
                } else if (i == 30) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "promo_code_ads", this.adsConfig, "promo_code_ads");
                } else if (i == 31) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "INSTAGRAM_LINK", this.adsConfig, "INSTAGRAM_LINK");
                } else if (i == 32) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "INSTAGRAM_AMOUNT", this.adsConfig, "INSTAGRAM_AMOUNT");
                } else if (i == 33) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "MEGA_OFFER", this.adsConfig, "MEGA_OFFER");
                } else if (i == 34) {
                    // Indices 35 to 41 have no branch, so entries there are stored only if their
                    // title matches a case above.
                    SettingsSaver.saveSetting(dataBean, clickStore, "WATCH_EARN", this.adsConfig, "WATCH_EARN");
                } else if (i == 42) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "daily box install Interstitial", this.adsConfig, "daily box install Interstitial");
                } else if (i == 43) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "easy coin install Interstitial", this.adsConfig, "easy coin install Interstitial");
                } else if (i == 44) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "promo code install Interstitial", this.adsConfig, "promo code install Interstitial");
                } else if (i == 45) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "box coin", this.adsConfig, "box coin");
                } else if (i == 48) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "captcha install Interstitial", this.adsConfig, "captcha install Interstitial");
                } else if (i == 49) {
                    SettingsSaver.saveSetting(dataBean, clickStore, "captcha ads install Interstitial", this.adsConfig, "captcha ads install Interstitial");
                }
            }
            // Reached only on status "1", after the save call for every entry has been made.
            this.resultCallback.isSuccess();
            return;
        }
        // On any other status the callback is not called; the reply's message is shown in a
        // dialog.
        AppUtils.showErrorDialog(activity, limitPojo.getStatus().getMessage());
    }
}
