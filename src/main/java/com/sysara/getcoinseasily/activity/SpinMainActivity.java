/*
 * Runs the one-coin spin wheel. onCreate binds the wheel layout, fills wheelValues with 0 to 9,
 * shows the spin count, and wires the two click targets to ClickDispatcher kinds 12 and 18. The
 * two static steps are entered from listeners in a fixed order: afterFullScreenAd raises spinCount
 * and opens the claim dialog, then showSpinResult saves the coin. spinCount is static, so leaving
 * and reopening the screen keeps the count.
 */
package com.sysara.getcoinseasily.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.Main.SpinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import AppConfig.PrefsHelper;
import JsonHelper.GsonHelper;
import app.callback.ClickDispatcher;
import app.callback.FullScreenAdClickListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import app.menu.TabPagerBinding;
import app.ui.transition.MultiCallback;

/**
 * The wheel that pays one coin a spin. The spin button is ClickDispatcher kind 12; when the wheel
 * stops, TaskRunner kind 20 shows "Hurray you won Coin 1", whose OK shows an ad and then
 * afterFullScreenAd. That counts the spin and offers the coin; its claim button shows an ad
 * (FullScreenAdClickListener) and then showSpinResult, which saves the coin (MultiCallback kind 13,
 * answered by SpinResponseHandler).
 */
public class SpinMainActivity extends AppCompatActivity {

    /** The spins made on this screen since the app started. */
    public static int spinCount;

    public SpinMainActivity context;
    public TabPagerBinding binding;
    /**
     * Holds ten entries, 0 through 9, added in onCreate. Nothing in this class reads them.
     */
    public List<Integer> wheelValues = new ArrayList<>();
    public FullScreenAdmanager adManager;
    public LoaderDialog loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View view = getLayoutInflater().inflate(R.layout.activity_spin, null, false);
        // The layout is bound by SpinActivity's static bindWheel rather than by this class.
        binding = SpinActivity.bindWheel(view);
        setContentView(binding.getRoot());
        adManager = new FullScreenAdmanager(this);
        loadingHelper = new LoaderDialog(this, 0);
        for (int i = 0; i < 10; i++) {
            wheelValues.add(i);
        }
        binding.footerText.setText(R.string.spin_title);
        showSpinCount(this);
        binding.titleText.setOnClickListener(new ClickDispatcher(this, 12));
        binding.iconView.setOnClickListener(new ClickDispatcher(this, 18));
    }

    private static void showSpinCount(SpinMainActivity activity) {
        // spin_done is formatted with spinCount, so after three spins the format argument is 3.
        activity.binding.subtitleText.setText(activity.getString(R.string.spin_done, spinCount));
    }

    /** After the ad of the win dialog: counts the spin and offers its coin. */
    public static void afterFullScreenAd(SpinMainActivity activity) {
        // The spin is counted here, after the win dialog's ad, not when the wheel is spun.
        spinCount++;
        showSpinCount(activity);
        AlertBuilder builder = new AlertBuilder(activity.context);
        builder.setMessage(activity.getString(R.string.spin_claim_message));
        // The dialog is not cancelable, so the claim button is the only way forward.
        builder.setCancelable(false);
        // A null listener at build time, because the real listener is attached after show.
        builder.setPositiveButton(activity.getString(R.string.spin_claim), null);
        AlertDialogHandle dialog = builder.create();
        dialog.show();
        // Set after show(), so that the claim button shows the ad instead of closing at once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FullScreenAdClickListener(activity, dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
    }

    /** After the claim ad: saves the spin's coin for the user. */
    public static void showSpinResult(SpinMainActivity activity) {
        // Both the map and the save call use the fixed title "Spin Coin" and the amount "1", so
        // every claim is worth exactly one coin.
        HashMap<String, String> map = GsonHelper.createMap("title", "Spin Coin", "coins", "1");
        // Shown before the save, and this method does not dismiss it.
        activity.loadingHelper.show();
        // The user id comes from the stored USER_ID, and MultiCallback kind 13 receives the
        // activity together with the map.
        AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), "Spin Coin", "1", new MultiCallback(13, activity, map));
    }
}
