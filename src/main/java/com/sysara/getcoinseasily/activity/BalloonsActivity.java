/*
 * Hosts the balloon game screen. onCreate finds and checks every view, wraps them in
 * MenuItemsBinding and wires the clicks. burstBalloon counts taps in the private burst field, and
 * the static rewardCoins builds the reward dialog. State the helper classes work with, such as
 * context, prefs, dataStore and adManager, is kept in public fields set during onCreate.
 */
package com.sysara.getcoinseasily.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ci.ads.FullScreenAdmanager;
import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.R;

import java.util.Arrays;
import java.util.List;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;
import app.callback.AnimationEndHandler;
import app.callback.ClickDispatcher;
import app.callback.ScratchDialogClickListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import app.menu.MenuItemsBinding;
import app.tasks.TaskRunner;
import app.views.ViewFinder;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * Burst the ten balloons, then the reward card shows the coins won (TaskRunner kinds 17 and 18),
 * up to BURST_BALLOON_LIMIT (saved from the settings) a day; BalloonBurstTask checks the limit and
 * may show an install ad first. The coins are offered by rewardCoins, whose OK shows an ad
 * (ScratchDialogClickListener kind 0) and saves them (BalloonBonusListener, MultiCallback kind 2,
 * BalloonResponseHandler, which starts a new round).
 */
public class BalloonsActivity extends AppCompatActivity {

    public static final String TAG = "BalloonsActivity";
    /** The coins that the reward card shows, as text. */
    public static String rewardAmount;

    public BalloonsActivity context;
    public PrefsHelper prefs;
    public ClickStore dataStore;
    public MenuItemsBinding binding;
    public LoaderDialog loadingHelper;
    public FullScreenAdmanager adManager;
    public FullscreenAdManagerDailyCheckin fullscreenAdManager;
    /** Today's finished rounds when the screen opened, and as the last burst read them. */
    public int todayCount;
    public int burstCount;
    /** The coins that a round can pay. */
    public List<Integer> rewardValues = Arrays.asList(1, 2, 3, 4, 5);
    /**
     * Bursts on this screen instance. Only burstBalloon changes it, always by one, so it equals 10
     * exactly once.
     */
    private int burst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Inflated without a parent so that the root can be handed to setContentView afterwards.
        View root = getLayoutInflater().inflate(R.layout.activity_balloons, null, false);
        // The order matters: index 0 is the container, 1 the count text, 2 to 11 the ten balloons,
        // and 12 the header. The how-to icon, reward text and reward card follow, matching
        // MenuItemsBinding's constructor arguments.
        int[] ids = {R.id.rl_balloons, R.id.tv_balloon_count, R.id.balloon1, R.id.balloon2, R.id.balloon3,
                R.id.balloon4, R.id.balloon5, R.id.balloon6, R.id.balloon7, R.id.balloon8, R.id.balloon9,
                R.id.balloon10, R.id.header, R.id.iv_how_to, R.id.tv_reward, R.id.cv_reward};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewFinder.findById(ids[i], root);
            // Every listed view is required. A missing one throws at once with its resource name,
            // instead of failing later in a cast or click handler.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes its view's type; a view of another type in the layout throws
        // ClassCastException here.
        binding = new MenuItemsBinding((ConstraintLayout) root, (RelativeLayout) v[0], (TextView) v[1],
                (ImageView) v[2], (ImageView) v[3], (ImageView) v[4], (ImageView) v[5], (ImageView) v[6],
                (ImageView) v[7], (ImageView) v[8], (ImageView) v[9], (ImageView) v[10], (ImageView) v[11],
                HeaderBinding.bind(v[12]), (ImageView) v[13], (TextView) v[14], (CardView) v[15]);
        setContentView(root);
        prefs = new PrefsHelper(this);
        dataStore = new ClickStore(this);
        loadingHelper = new LoaderDialog(this, 0);
        adManager = new FullScreenAdmanager(this);
        AppHelper.setupToolbar(this, binding.header, R.string.balloons_title, -1, true);

        // The count is an int from ClickStore, while the limit is a string from PrefsHelper, so
        // the text shows both as stored, for example 3 with "10".
        todayCount = dataStore.getInt("BURST_BALLOON_COUNT");
        binding.nameText.setText(getString(R.string.balloons_today, todayCount, prefs.getString("BURST_BALLOON_LIMIT")));
        binding.eleventhIcon.setOnClickListener(new ClickDispatcher(this, 0));
        // Indexes 2 to 11 are exactly the ten balloons in ids, so all of them share the single
        // burst handler.
        for (int i = 2; i <= 11; i++) {
            v[i].setOnClickListener(this::burstBalloon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header balance view goes to AppUtils.refreshSessionToken on every resume, not only
        // when the screen is created.
        AppUtils.refreshSessionToken(this, (TextView) binding.header.headerBalance);
    }

    /** Fades the balloon out and hides it; the tenth burst shows the round's reward. */
    private void burstBalloon(View balloon) {
        // Disabling the balloon first stops a second tap during the 300 ms fade from counting
        // again.
        balloon.setEnabled(false);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300L);
        // The balloon is hidden at the fade's end by AnimationEndHandler kind 2, while the count
        // below changes at once.
        fade.setAnimationListener(new AnimationEndHandler((ImageView) balloon, 2));
        balloon.startAnimation(fade);
        // Pre-increment means the tenth tap sees 10 and starts the reward task without waiting for
        // the last fade to finish.
        if (++burst == 10) {
            new TaskRunner(this, 17).run();
        }
    }

    /** Offers the round's coins; OK shows an ad and then saves them. */
    public static void rewardCoins(BalloonsActivity activity, int coins) {
        AlertBuilder builder = new AlertBuilder(activity.context);
        builder.setMessage(activity.getString(R.string.game_won_coins, coins));
        // Not cancelable, so the dialog can only be left through OK and its
        // ScratchDialogClickListener.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new ScratchDialogClickListener(activity, coins, 0));
        AlertDialogHandle dialog = builder.create();
        dialog.show();
        // The colour is set after show, once the dialog's positive button can be looked up.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
    }
}
