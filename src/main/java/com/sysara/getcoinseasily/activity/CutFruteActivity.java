/*
 * Runs the fruit board: ten image slots each take one tap, and every tap raises three counters and
 * redraws the count as cutCount over requiredCount. The tap that brings the board to ten asks the
 * daily-checkin fullscreen ad manager for an ad, with a CutFruteAdListener as its listener. The
 * same listener type receives the settings fetched in onCreate and calls refreshAd. requiredCount
 * starts at zero and only refreshAd sets it, so the count reads 0 over 0 until the settings
 * arrive. Views are looked up by id into one array, and the binding and the click wiring address
 * them by position in it.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ci.ads.AdConstants;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.google.android.material.navigation.NavigationView;
import com.sysara.getcoinseasily.R;

import AppConfig.PrefsHelper;
import app.callback.ClickRouter;
import app.callback.CutFruitClickListener;
import app.callback.CutFruteAdListener;
import app.callbacks.AppUtils;
import app.menu.DrawerBinding;
import app.views.ViewFinder;
import views.HeaderBinding;

/**
 * The fruit board: a tap cuts a fruit; when all ten are cut an ad shows and CutFruteAdListener sets
 * the board again. After FRUTE_DISPLAY_AFTER cuts (a setting, applied by CutFruteAdListener) the
 * earn section leads on to the main screen (CutFruitClickListener kind 0), when IS_EARN_MONEY is
 * "show". The drawer rates, shares, sends feedback, opens the privacy policy and logs out.
 */
public class CutFruteActivity extends AppCompatActivity {

    /** Taps on the board since the app started. */
    public static int clicks;
    /** The mode that DismissClickListener reads for this screen's dialogs. */
    public static int cutFruteCode;

    public CutFruteActivity context;
    public PrefsHelper prefs;
    public DrawerBinding viewHolder;
    public FullscreenAdManagerDailyCheckin adManager;
    /** Fruits cut on this screen, and how many it takes to go on. */
    public int cutCount;
    public int requiredCount;
    /** Fruits cut on the current board. */
    public int tapCount;
    /**
     * Cuts needed to go on, as the settings give them; refreshAd copies this into requiredCount.
     */
    public int fruteDisplayAfter;
    /**
     * The tv_cut_count label, taken from the lookup array because it is not passed to the binding.
     */
    private TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_cut_frute, null, false);
        // The order matters: 0 and 1 are the toolbar title and drawer, 2 to 11 the ten fruit
        // slots, 12 the earn header, 13 the menu icon, 14 the navigation view, 15 the cut count,
        // 16 to 23 the CutFruitClickListener kinds 0 to 7, and 24 the privacy entry.
        int[] ids = {R.id.tv_toolbar_title, R.id.drawer_layout, R.id.iv_orange, R.id.iv_mango, R.id.iv_strawberry,
                R.id.iv_pineapple, R.id.iv_watermelon, R.id.iv_apple, R.id.iv_mango2, R.id.iv_pineapple2,
                R.id.iv_strawberry2, R.id.iv_orange2, R.id.ll_earn, R.id.iv_menu, R.id.nav_view,
                R.id.tv_cut_count, R.id.tv_continue, R.id.tv_how_to_cut, R.id.tv_rate, R.id.nav_logout,
                R.id.nav_share, R.id.nav_rate, R.id.nav_update, R.id.nav_feedback, R.id.nav_privacy};
        View[] v = new View[ids.length];
        // Every id must resolve; the first that does not stops onCreate with a
        // NullPointerException naming its resource, before setContentView runs.
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewFinder.findById(ids[i], root);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(ids[i])));
            }
        }
        // The casts follow the array positions, so reordering the ids means reordering these
        // arguments too.
        viewHolder = new DrawerBinding((ConstraintLayout) root, (TextView) v[0], (DrawerLayout) v[1],
                (ImageView) v[2], (ImageView) v[3], (ImageView) v[4], (ImageView) v[5], (ImageView) v[6],
                (ImageView) v[7], (ImageView) v[8], (ImageView) v[9], (ImageView) v[10], (ImageView) v[11],
                HeaderBinding.bind(v[12]), (ImageView) v[13], (NavigationView) v[14]);
        setContentView(root);
        prefs = new PrefsHelper(this);
        adManager = new FullscreenAdManagerDailyCheckin(this);
        countText = (TextView) v[15];
        viewHolder.toolbarTitle.setText(R.string.fruits_title);
        ((TextView) viewHolder.earnSection.headerTitle).setText(R.string.fruits_earn_money);
        viewHolder.earnSection.backImage.setVisibility(View.GONE);
        // Shows 0 over 0 at first, since cutCount and requiredCount are both still zero.
        showCutCount();

        // Positions 2 to 11 are the ten fruit slots; cutFruit disables each one after its first
        // tap.
        for (int i = 2; i <= 11; i++) {
            v[i].setOnClickListener(this::cutFruit);
        }
        viewHolder.avatarIcon.setOnClickListener(view -> viewHolder.drawer.open());
        // The kinds of CutFruitClickListener: 0 go on, 1 how to, 2 rate, 3 logout, 4 share,
        // 5 and 6 rate from the drawer, 7 feedback.
        for (int kind = 0; kind <= 7; kind++) {
            // Kind k goes on view 16 + k; for example kind 3 lands on nav_logout at position 19.
            v[16 + kind].setOnClickListener(new CutFruitClickListener(this, kind));
        }
        // The privacy-policy link is read from preferences once, when the screen is created, and
        // handed to ClickRouter mode 0.
        v[24].setOnClickListener(new ClickRouter(0, this, PrefsHelper.getString("PRIVACY_POLICY")));
        // When the settings arrive, CutFruteAdListener applies them through refreshAd, which sets
        // requiredCount.
        AppUtils.fetchSettings(this, new CutFruteAdListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the ad closes, so the header
        // balance is fetched again.
        AppUtils.refreshSessionToken(this, (TextView) viewHolder.earnSection.headerBalance);
    }

    private void showCutCount() {
        // Formats fruits_cut with two integers; seven cuts out of twenty needed gives 7 and 20.
        countText.setText(getString(R.string.fruits_cut, cutCount, requiredCount));
    }

    /** Cuts one fruit; with the board all cut, an ad shows and its end sets the board again. */
    private void cutFruit(View slot) {
        // Disabling the slot means a second tap on the same fruit counts nothing, so one board
        // yields at most ten taps until it is set again.
        slot.setEnabled(false);
        ((ImageView) slot).setImageResource(R.drawable.fruit_cut);
        // clicks is static and outlives this screen; cutCount and tapCount start at zero with each
        // new instance.
        clicks++;
        cutCount++;
        tapCount++;
        showCutCount();
        // Only a tap that brings tapCount to ten or more asks for the ad; setting the board again
        // is left to the listener's handling of the ad.
        if (tapCount >= 10) {
            adManager.loadAds(true, AdConstants.AdsStatus.SHOW, new CutFruteAdListener(this));
        }
    }

    /** Applies the loaded settings: the cuts it takes to go on, and a fresh ad for the board. */
    public void refreshAd() {
        // The only place requiredCount changes.
        requiredCount = fruteDisplayAfter;
        showCutCount();
        // The manager is replaced, so the next full board starts with a new instance.
        adManager = new FullscreenAdManagerDailyCheckin(this);
    }
}
