/*
 * Sets up the spin wheel screen. onCreate binds the views, fills the sector list, starts the day's
 * spin counter again when the date changes, and shows how many spins are left. The spin and icon
 * views go to ClickDispatcher with this activity, whose public prefs, wheelValues and spinResult
 * fields stay shared while the spin runs. bindWheel and toInt are static; ScratchActivity reads
 * its limit through toInt too.
 */
package com.sysara.getcoinseasily.activity.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.SysaRaActivity;

import java.util.ArrayList;
import java.util.List;

import Metrics.ClickStore;
import app.callback.ClickDispatcher;
import app.callbacks.LoaderDialog;
import app.menu.TabPagerBinding;
import app.views.ViewFinder;

/**
 * The spin wheel with its daily limit. The spin button is ClickDispatcher kind 5: it turns the
 * wheel to a random sector, SpinWheelAnimationListener writes the sector's coins into spinResult,
 * and CallbackRunnable kind 12 raises SPIN_COUNTER and offers the coins (DialogClickListener kind
 * 3, then SpinBonusAdCallback and SpinResponseCallback).
 */
public class SpinActivity extends AppCompatActivity {

    public SpinActivity context;
    /** Holds SPIN_LIMIT (saved from the settings) and SPIN_COUNTER, as the home wheel does. */
    public ClickStore prefs;
    public TabPagerBinding binding;
    /** The wheel's ten sectors; sector i pays i + 1 coins. */
    public List<Integer> wheelValues = new ArrayList<>();
    /** The coins of the last spin, as text. */
    public String spinResult;
    public LoaderDialog progressDialog;
    public FullScreenAdmanager fullScreenAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View view = getLayoutInflater().inflate(R.layout.activity_spin, null, false);
        binding = bindWheel(view);
        setContentView(binding.getRoot());
        prefs = new ClickStore(this);
        progressDialog = new LoaderDialog(this, 0);
        fullScreenAdManager = new FullScreenAdmanager(this);
        // Adds 0 to 9 in order, one entry per sector, so each entry equals its own index.
        for (int i = 0; i < 10; i++) {
            wheelValues.add(i);
        }

        // SPIN_COUNTER counts today's spins, so a new day starts it again.
        String today = SysaRaActivity.getTodayDate();
        // This also holds on first run, when no date has been saved, so the counter starts at 0.
        if (!today.equals(prefs.getString("spin_last_date"))) {
            prefs.putString("spin_last_date", today);
            prefs.putInt("SPIN_COUNTER", 0);
        }
        binding.footerText.setText(R.string.spin_title);
        // Example: SPIN_LIMIT "5" with SPIN_COUNTER 2 shows 3. The value is shown as computed,
        // with no lower bound.
        binding.subtitleText.setText(getString(R.string.spin_left,
                toInt(prefs.getString("SPIN_LIMIT")) - prefs.getInt("SPIN_COUNTER")));
        binding.titleText.setOnClickListener(new ClickDispatcher(this, 5));
        binding.iconView.setOnClickListener(new ClickDispatcher(this, 18));
    }

    /** Binds R.layout.activity_spin; throws NullPointerException naming the first missing view. */
    public static TabPagerBinding bindWheel(View root) {
        // The order of these ids must match the casts in the TabPagerBinding constructor call
        // below. A swap would throw ClassCastException.
        int[] ids = {R.id.btnSpinNow, R.id.header, R.id.header_img, R.id.iv_back, R.id.remainSpin,
                R.id.spin_arrow_new, R.id.spin_wheel, R.id.spinner_layout, R.id.tv_header_top_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findById(ids[i], root);
            if (views[i] == null) {
                // Stops at the first id that is not found and names its resource.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new TabPagerBinding((RelativeLayout) root, (TextView) views[0], (ConstraintLayout) views[1],
                (ImageView) views[2], (ImageView) views[3], (TextView) views[4], (ImageView) views[5],
                (ImageView) views[6], (RelativeLayout) views[7], (TextView) views[8]);
    }

    /** A setting that is missing or not a number counts as 0. */
    public static int toInt(String value) {
        try {
            // trim lets padded input such as " 12 " read as 12.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "abc", reads as 0.
            return 0;
        }
    }
}
