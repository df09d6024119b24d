/*
 * Shows the Easy Coins screen. onCreate inflates the layout, throws a NullPointerException naming
 * the first missing view, builds a ListPanelBinding and sets up the stores, loader and ad manager.
 * It resets the daily counters when the stored date is not today, then uses the captcha count to
 * decide whether the claim controls are visible. onResume finishes a pending task check through
 * dailyCheckinAd, which this class reads but never assigns, and applies the TODAY_DAILY_BONUS
 * flag. submitReward saves the reward and needs the static loader that onCreate created.
 */
package com.sysara.getcoinseasily.activity;

import AppConfig.PrefsHelper;

import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;

import views.HeaderBinding;
import app.views.ViewFinder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ci.ads.FullScreenAdmanager;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.R;

import app.menu.ListPanelBinding;

import ui.AppHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.dialog.AlertBuilder;

import Metrics.ClickStore;
import store.ActivityHolder;

import request.RewardRequest;

import app.callback.SysaRaClickListener;

public class SysaRaActivity extends AppCompatActivity {

    /**
     * Static and loaded from MEGA_OFFER_AMOUNT in onCreate; onResume pays this value, so it is
     * whatever the most recent onCreate read.
     */
    public static String megaOfferAmount;
    /**
     * Static; each onCreate replaces it and submitReward shows it.
     */
    public static LoaderDialog loadingHelper;
    public FullScreenAdmanager adManager;
    public FullscreenAdManagerDailyCheckin dailyCheckinAd;
    /**
     * When true and dailyCheckinAd is set, the next onResume checks the task status once and
     * clears this flag.
     */
    public boolean awaitingTaskCheck = false;
    /**
     * Keeps MEGA_OFFER_AMOUNT, CAPTCHA_LIMIT and mega_offer_view_count as strings, and
     * TODAY_DAILY_BONUS as an int.
     */
    public ClickStore dataStore;
    /**
     * Keeps gift_last_date, Captcha_remaining_count and USER_ID; this screen's day marker lives
     * here, while DailyBoxActivity keeps its own marker in ClickStore.
     */
    public PrefsHelper prefs;
    public SysaRaActivity activity;
    public ListPanelBinding viewHolder;

    /**
     * Gives the same year/month/day string as DailyBoxActivity, but passes the default locale
     * explicitly; the result is compared with gift_last_date, and each call prints it to standard
     * output.
     */
    public static String getTodayDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        return dateFormat.format(date);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        View inflate = getLayoutInflater().inflate(R.layout.activity_easy_coins, null, false);
        // i tracks the id under lookup, so the final exception names the first view that is
        // missing.
        int i = R.id.cardLayout;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.cardLayout, inflate);
        if (linearLayout != null) {
            i = R.id.count1;
            TextView textView = (TextView) ViewFinder.find(R.id.count1, inflate);
            if (textView != null) {
                i = R.id.count2;
                TextView textView2 = (TextView) ViewFinder.find(R.id.count2, inflate);
                if (textView2 != null) {
                    i = R.id.dailytaskText;
                    TextView textView3 = (TextView) ViewFinder.find(R.id.dailytaskText, inflate);
                    if (textView3 != null) {
                        i = R.id.header;
                        View find = ViewFinder.find(R.id.header, inflate);
                        if (find != null) {
                            HeaderBinding bind = HeaderBinding.bind(find);
                            i = R.id.icon;
                            // The icon view must be present, but only iv_htw goes into the
                            // binding.
                            ImageView imageView = (ImageView) ViewFinder.find(R.id.icon, inflate);
                            if (imageView != null) {
                                i = R.id.iv_htw;
                                ImageView imageView2 = (ImageView) ViewFinder.find(R.id.iv_htw, inflate);
                                if (imageView2 != null) {
                                    i = R.id.main;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(R.id.main, inflate);
                                    if (linearLayout2 != null) {
                                        i = R.id.mainc;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(R.id.mainc, inflate);
                                        if (relativeLayout != null) {
                                            i = R.id.rewardtext;
                                            TextView textView4 = (TextView) ViewFinder.find(R.id.rewardtext, inflate);
                                            if (textView4 != null) {
                                                i = R.id.term;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(R.id.term, inflate);
                                                if (linearLayout3 != null) {
                                                    i = R.id.tv_already_received;
                                                    CardView cardView = (CardView) ViewFinder.find(R.id.tv_already_received, inflate);
                                                    if (cardView != null) {
                                                        i = R.id.tv_claim;
                                                        TextView textView5 = (TextView) ViewFinder.find(R.id.tv_claim, inflate);
                                                        if (textView5 != null) {
                                                            i = R.id.win;
                                                            TextView textView6 = (TextView) ViewFinder.find(R.id.win, inflate);
                                                            if (textView6 != null) {
                                                                // The layout root must be a RelativeLayout for this
                                                                // cast to succeed.
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                                                viewHolder = new ListPanelBinding(relativeLayout2, linearLayout, textView, textView2, bind, imageView2, relativeLayout, textView4, linearLayout3, cardView, textView5, textView6);
                                                                setContentView(relativeLayout2);

                                                                dataStore = new ClickStore(activity);
                                                                prefs = new PrefsHelper(activity);

                                                                loadingHelper = new LoaderDialog(activity, 0);
                                                                AlertBuilder builder = new AlertBuilder(activity);
                                                                builder.setView(activity.getLayoutInflater().inflate(R.layout.loader_ad_dialog, null));
                                                                Dialog open_dailog = builder.create();
                                                                open_dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                open_dailog.setCancelable(false);

                                                                // Starts a settings fetch through AppUtils with a
                                                                // RewardRequest built from 9.
                                                                AppUtils.fetchSettings(activity, new RewardRequest(9));

                                                                // Ad Initialize
                                                                adManager = new FullScreenAdmanager(activity);

                                                                AppHelper.setupToolbar(activity, viewHolder.headerBinding,
                                                                        R.string.easy_coins,
                                                                        -1,
                                                                        true);

                                                                // If gift_last_date is missing or differs from
                                                                // today, the date is stored and both daily counters
                                                                // are set to 0.
                                                                String getPreferencesLastDate = prefs.getString("gift_last_date");

                                                                if (!getTodayDate().equals(getPreferencesLastDate)) {
                                                                    prefs.setString("gift_last_date", getTodayDate());

                                                                    // With the count back at 0, the claim controls start
                                                                    // hidden each new day unless mega_offer_view_count
                                                                    // is 0 or less.
                                                                    prefs.putInt("Captcha_remaining_count", 0);
                                                                    // Resetting this to 0 means onResume leaves logoIcon
                                                                    // and separatorBottom as the layout sets them.
                                                                    dataStore.putInt("TODAY_DAILY_BONUS", 0);
                                                                }

                                                                megaOfferAmount = dataStore.getString("MEGA_OFFER_AMOUNT");
                                                                // parseInt throws a NumberFormatException when
                                                                // CAPTCHA_LIMIT is missing or not a whole number,
                                                                // which ends onCreate.
                                                                int captchaLimit = Integer.parseInt(dataStore.getString("CAPTCHA_LIMIT"));
                                                                int captchaRemainingCount = prefs.getInt("Captcha_remaining_count");

                                                                // This value decides when the claim controls appear;
                                                                // the same parse rule applies, so it must be stored
                                                                // before the screen opens.
                                                                int megaCaptchaLimit = Integer.parseInt(dataStore.getString("mega_offer_view_count"));

                                                                // The equal and greater branches set the same views,
                                                                // so a count at or above the limit shows footerText
                                                                // and buttonRow and hides both hint texts. With a
                                                                // limit of 5, counts of 5 and 7 show the claim
                                                                // controls, while 3 takes the last branch.
                                                                if (captchaRemainingCount == megaCaptchaLimit) {
                                                                    viewHolder.footerText.setVisibility(View.VISIBLE);
                                                                    viewHolder.titleText.setVisibility(View.GONE);
                                                                    viewHolder.buttonRow.setVisibility(View.VISIBLE);
                                                                    viewHolder.subtitleText.setVisibility(View.GONE);
                                                                } else if (captchaRemainingCount > megaCaptchaLimit) {
                                                                    viewHolder.footerText.setVisibility(View.VISIBLE);
                                                                    viewHolder.titleText.setVisibility(View.GONE);
                                                                    viewHolder.buttonRow.setVisibility(View.VISIBLE);
                                                                    viewHolder.subtitleText.setVisibility(View.GONE);
                                                                } else {
                                                                    // Both hint texts embed the limit, so a limit of 5
                                                                    // gives the English line ending in "after complete 5
                                                                    // captcha", and the second line repeats the same
                                                                    // number.
                                                                    viewHolder.titleText.setText("Claim button will be \nactivated after complete " + String.valueOf(megaCaptchaLimit) + " captcha");
                                                                    viewHolder.titleText.setVisibility(View.VISIBLE);
                                                                    viewHolder.subtitleText.setText(String.valueOf(megaCaptchaLimit) + " Captcha complete करने के बाद आपको\nClaim बटन दिखाई देगा");
                                                                    viewHolder.subtitleText.setVisibility(View.VISIBLE);
                                                                    viewHolder.footerText.setVisibility(View.GONE);
                                                                    viewHolder.buttonRow.setVisibility(View.GONE);
                                                                }

                                                                // Both views use SysaRaClickListener; the index 0 or
                                                                // 1 tells them apart.
                                                                viewHolder.imageView.setOnClickListener(new SysaRaClickListener(this,0));
                                                                viewHolder.footerText.setOnClickListener(new SysaRaClickListener(this,1));

                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the coin count in the header on every return to the screen.
        AppUtils.refreshSessionToken(this, (TextView) viewHolder.headerBinding.coinsText);

        // Needs both the flag and the ad manager; if the flag is set while dailyCheckinAd is null,
        // the flag stays set for a later resume.
        if (awaitingTaskCheck && dailyCheckinAd != null) {
            // Cleared before the status is read, so one return from the task produces exactly one
            // reward attempt or one error dialog.
            awaitingTaskCheck = false;
            boolean taskStatus = dailyCheckinAd.getTaskStatus();
            if (taskStatus) {
                // Pays megaOfferAmount as loaded by the latest onCreate.
                submitReward("Easy Coins", megaOfferAmount);
            } else {
                AppUtils.showErrorDialog(this, "Please complete task to claim reward");
            }
        }

        // A stored 1 hides logoIcon and shows separatorBottom; any other value changes nothing, so
        // views hidden earlier stay that way until the activity is recreated.
        int IS_DAILY_BONUS_AVAILABLE = dataStore.getInt("TODAY_DAILY_BONUS");
        if (IS_DAILY_BONUS_AVAILABLE == 1) {

            viewHolder.logoIcon.setVisibility(View.GONE);
            ((CardView) viewHolder.separatorBottom).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the static loader, then saves reward_amount as an Easy Coins entry for the stored
     * USER_ID; nothing here hides the loader again. Unlike DailyBoxActivity, the details map
     * stores the amount under the key amount rather than coins, and the map goes to an
     * ActivityHolder built with 8 and this activity.
     */
    public final void submitReward(String type, String reward_amount) {
        loadingHelper.show();
        HashMap<String, String> details_list = new HashMap<String, String>();
        details_list.put("title", "Easy Coins");
        details_list.put("amount", reward_amount);

        String userId = prefs.getString("USER_ID");
        AppUtils.saveCoinsToFirebase(userId, "Easy Coins", reward_amount, new ActivityHolder(8, this, details_list));
    }

}
