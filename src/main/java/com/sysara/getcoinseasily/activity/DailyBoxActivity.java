/*
 * Shows the daily box screen and pays its reward. onCreate inflates the layout and checks that
 * every required view exists, throwing a NullPointerException that names the first missing one. It
 * then builds the ToolbarBinding and sets up the stores, the shared loader and the ad managers.
 * Each onResume redraws the seven box images from the stored DailyBonusCounter, using one extra
 * pass only on the first resume of a new date, and attaches the click listener. submitReward shows
 * the static loader that onCreate created and hands the amount to AppUtils, so onCreate must have
 * run before it is called.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.ToolbarBinding;

import app.ui.transition.MultiCallback;

import com.ci.ads.FullScreenAdmanager;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.R;

import ui.AppHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.dialog.AlertBuilder;

import Metrics.ClickStore;

import request.RewardRequest;

import app.callback.DailyBoxClickListener;

public class DailyBoxActivity extends AppCompatActivity {

    /**
     * Static, so each onCreate replaces the one instance seen by every copy of this activity;
     * submitReward shows it, so it is null until an onCreate has finished.
     */
    public static LoaderDialog loadingHelper;
    /**
     * Holds the root, the seven box images, the button row and the bound header; onResume reads
     * all of them through this field, so it is only usable after onCreate completes.
     */
    public ToolbarBinding viewHolder;
    /**
     * The same binding, as DailyBoxCompleteListener reads the boxes through it.
     */
    public ToolbarBinding binding;
    /**
     * Set to this at the start of onCreate and used wherever the code needs the activity as a
     * context or owner.
     */
    public DailyBoxActivity activity;
    public FullScreenAdmanager adManager;
    /**
     * Keeps DailyBonusCounter and box_last_date; onResume reads both and writes box_last_date.
     */
    public ClickStore dataStore;
    /**
     * Read for the box coin label here and for USER_ID when a reward is saved.
     */
    public PrefsHelper prefs;
    public String coinLabel;
    /**
     * bonusCount is the stored DailyBonusCounter plus one and dailyBonusCounter is the stored
     * value itself; both are read again on every onResume.
     */
    public int dailyBonusCounter, bonusCount;

    /**
     * Formats the current time with the default time zone and locale as a four-digit year,
     * two-digit month and two-digit day joined by slashes. onResume compares the result with
     * box_last_date as a plain string, so changing the pattern makes the next comparison fail once
     * and reruns the new-day pass. Each call also prints the date to standard output.
     */
    public static String getTodayDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        return dateFormat.format(date);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Inflated with no parent; setContentView attaches the root later, once every lookup has
        // succeeded.
        View inflate = getLayoutInflater().inflate(R.layout.activity_daily_box, null, false);
        // i always holds the id about to be looked up, so when a lookup returns null the throw at
        // the end names that exact view.
        int i = R.id.Day1;
        // Each lookup runs only if the previous one succeeded. The Day texts, adView and the dayN
        // layouts are only checked for presence and are not kept afterwards.
        TextView textView = (TextView) ViewFinder.find(R.id.Day1, inflate);
        if (textView != null) {
            i = R.id.Day2;
            TextView textView2 = (TextView) ViewFinder.find(R.id.Day2, inflate);
            if (textView2 != null) {
                i = R.id.Day3;
                TextView textView3 = (TextView) ViewFinder.find(R.id.Day3, inflate);
                if (textView3 != null) {
                    i = R.id.Day4;
                    TextView textView4 = (TextView) ViewFinder.find(R.id.Day4, inflate);
                    if (textView4 != null) {
                        i = R.id.Day5;
                        TextView textView5 = (TextView) ViewFinder.find(R.id.Day5, inflate);
                        if (textView5 != null) {
                            i = R.id.Day6;
                            TextView textView6 = (TextView) ViewFinder.find(R.id.Day6, inflate);
                            if (textView6 != null) {
                                i = R.id.Day7;
                                TextView textView7 = (TextView) ViewFinder.find(R.id.Day7, inflate);
                                if (textView7 != null) {
                                    i = R.id.adView;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.adView, inflate);
                                    if (linearLayout != null) {
                                        i = R.id.c1;
                                        ImageView imageView = (ImageView) ViewFinder.find(R.id.c1, inflate);
                                        if (imageView != null) {
                                            i = R.id.c2;
                                            ImageView imageView2 = (ImageView) ViewFinder.find(R.id.c2, inflate);
                                            if (imageView2 != null) {
                                                i = R.id.c3;
                                                ImageView imageView3 = (ImageView) ViewFinder.find(R.id.c3, inflate);
                                                if (imageView3 != null) {
                                                    i = R.id.c4;
                                                    ImageView imageView4 = (ImageView) ViewFinder.find(R.id.c4, inflate);
                                                    if (imageView4 != null) {
                                                        i = R.id.c5;
                                                        ImageView imageView5 = (ImageView) ViewFinder.find(R.id.c5, inflate);
                                                        if (imageView5 != null) {
                                                            i = R.id.c6;
                                                            ImageView imageView6 = (ImageView) ViewFinder.find(R.id.c6, inflate);
                                                            if (imageView6 != null) {
                                                                i = R.id.c7;
                                                                ImageView imageView7 = (ImageView) ViewFinder.find(R.id.c7, inflate);
                                                                if (imageView7 != null) {
                                                                    i = R.id.days1Layout;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(R.id.days1Layout, inflate);
                                                                    if (linearLayout2 != null) {
                                                                        i = R.id.days2Layout;
                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(R.id.days2Layout, inflate);
                                                                        if (linearLayout3 != null) {
                                                                            i = R.id.days3Layout;
                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(R.id.days3Layout, inflate);
                                                                            if (linearLayout4 != null) {
                                                                                i = R.id.days4Layout;
                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(R.id.days4Layout, inflate);
                                                                                if (linearLayout5 != null) {
                                                                                    i = R.id.days5Layout;
                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.find(R.id.days5Layout, inflate);
                                                                                    if (linearLayout6 != null) {
                                                                                        i = R.id.days6Layout;
                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.find(R.id.days6Layout, inflate);
                                                                                        if (linearLayout7 != null) {
                                                                                            i = R.id.days7Layout;
                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewFinder.find(R.id.days7Layout, inflate);
                                                                                            if (linearLayout8 != null) {
                                                                                                i = R.id.daysLayout;
                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewFinder.find(R.id.daysLayout, inflate);
                                                                                                if (linearLayout9 != null) {
                                                                                                    i = R.id.header;
                                                                                                    View find = ViewFinder.find(R.id.header, inflate);
                                                                                                    if (find != null) {
                                                                                                        // The layout root must be a ConstraintLayout, or
                                                                                                        // this cast throws a ClassCastException.
                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                        // The root comes first, then images c1 to c7 in that
                                                                                                        // order, then daysLayout and the header bound
                                                                                                        // through HeaderBinding.
                                                                                                        viewHolder = new ToolbarBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout9, HeaderBinding.bind(find));
                                                                                                        binding = viewHolder;
                                                                                                        setContentView(constraintLayout);

                                                                                                        dataStore = new ClickStore(activity);
                                                                                                        prefs = new PrefsHelper(activity);

                                                                                                        loadingHelper = new LoaderDialog(activity, 0);
                                                                                                        AlertBuilder builder = new AlertBuilder(activity);
                                                                                                        // The dialog uses the loader_ad_dialog layout and a
                                                                                                        // transparent window background, and
                                                                                                        // setCancelable(false) stops the back key from
                                                                                                        // closing it.
                                                                                                        builder.setView(activity.getLayoutInflater().inflate(R.layout.loader_ad_dialog, null));
                                                                                                        Dialog open_dailog = builder.create();
                                                                                                        open_dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                                        open_dailog.setCancelable(false);

                                                                                                        // Starts a settings fetch through AppUtils with a
                                                                                                        // RewardRequest built from 8.
                                                                                                        AppUtils.fetchSettings(activity, new RewardRequest(8));

                                                                                                        adManager = new FullScreenAdmanager(activity);

                                                                                                        new FullscreenAdManagerDailyCheckin(activity);

                                                                                                        // coinLabel keeps the value read at creation, so a
                                                                                                        // later change to the box coin preference is only
                                                                                                        // seen after the activity is recreated.
                                                                                                        coinLabel = prefs.getString("box coin");

                                                                                                        // Sets the header toolbar title from daily_box; the
                                                                                                        // -1 and true are passed straight to AppHelper.
                                                                                                        AppHelper.setupToolbar(activity, viewHolder.headerBinding,
                                                                                                                R.string.daily_box,
                                                                                                                -1,
                                                                                                                true);

                                                                                                        // Normal exit; only a missing view falls through to
                                                                                                        // the throw below.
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
        // Reached when any lookup above returns null. The message carries the full resource name
        // of the id left in i, for example days4Layout's entry if that is the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreate and every time the screen returns, so the box images are rebuilt from
     * stored values each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the coin count shown in the header each time the screen comes back.
        AppUtils.refreshSessionToken(this, (TextView) viewHolder.headerBinding.coinsText);
        // The stored counter plus one, so the loop below starts at the counter itself: a stored 3
        // gives bonusCount 4, and i runs 3, 2, 1.
        this.bonusCount = dataStore.getInt("DailyBonusCounter") + 1;

        // A missing stored value never equals today's formatted string, so the first visit always
        // takes the new-day branch.
        String getPreferencesLastDate = dataStore.getString("box_last_date");

        if (!getTodayDate().equals(getPreferencesLastDate)) {

            // Saved before the images are set, so this branch runs at most once per date string
            // from getTodayDate.
            dataStore.putString("box_last_date", getTodayDate());
            // Sets box_right on boxes 1 up to the stored counter. Indexes above 7 fall to the
            // default case, and a counter of 0 runs no iteration.
            for (int i = bonusCount - 1; i >= 1; i--) {
                switch (i) {
                    case 1:
                        viewHolder.logoIcon.setImageResource(R.drawable.box_right);
                        break;
                    case 2:
                        viewHolder.backIcon.setImageResource(R.drawable.box_right);
                        break;
                    case 3:
                        viewHolder.menuIcon.setImageResource(R.drawable.box_right);
                        break;
                    case 4:
                        viewHolder.searchIcon.setImageResource(R.drawable.box_right);
                        break;
                    case 5:
                        viewHolder.notifyIcon.setImageResource(R.drawable.box_right);
                        break;
                    case 6:
                        viewHolder.profileIcon.setImageResource(R.drawable.box_right);
                        break;
                    case 7:
                        viewHolder.settingsIcon.setImageResource(R.drawable.box_right);
                        break;
                    default:
                        break;
                }
            }
        }

        // Read again from the store instead of derived from bonusCount; it sets the range of the
        // second pass.
        this.dailyBonusCounter = dataStore.getInt("DailyBonusCounter");

        // Sets box_open on boxes 1 to counter minus one, after the box_right pass. On a new day
        // with a stored 3, boxes 1 and 2 end as box_open and box 3 keeps box_right. A later resume
        // on the same day changes only boxes 1 and 2, and a counter of 0 or 1 changes nothing.
        for (int i = dailyBonusCounter - 1; i >= 1; i--) {
            switch (i) {
                case 1:
                    viewHolder.logoIcon.setImageResource(R.drawable.box_open);
                    break;
                case 2:
                    viewHolder.backIcon.setImageResource(R.drawable.box_open);
                    break;
                case 3:
                    viewHolder.menuIcon.setImageResource(R.drawable.box_open);
                    break;
                case 4:
                    viewHolder.searchIcon.setImageResource(R.drawable.box_open);
                    break;
                case 5:
                    viewHolder.notifyIcon.setImageResource(R.drawable.box_open);
                    break;
                case 6:
                    viewHolder.profileIcon.setImageResource(R.drawable.box_open);
                    break;
                case 7:
                    viewHolder.settingsIcon.setImageResource(R.drawable.box_open);
                    break;
                default:
                    break;
            }
        }


        // A new listener replaces the previous one on every resume; it reads buttonRow from the
        // binding, so onCreate must have completed.
        viewHolder.buttonRow.setOnClickListener(new DailyBoxClickListener(activity));
    }

    /**
     * Saves a Daily Box entry of reward_amount, passed on as a string without parsing, for the
     * stored USER_ID. The details map pairs title with Daily Box and coins with the amount, and it
     * goes to the MultiCallback, not to the save call. The static loader is shown first, and
     * nothing in this method hides it again.
     */
    public final void submitReward(String reward_amount) {
        HashMap<String, String> device_details = JsonHelper.GsonHelper.toMap(
                "title", "Daily Box",
                "coins", reward_amount);


        loadingHelper.show();

        AppUtils.saveCoinsToFirebase(
                prefs.getString("USER_ID"),
                "Daily Box",
                reward_amount,
                new MultiCallback(3, this, device_details)
        );
    }


}
