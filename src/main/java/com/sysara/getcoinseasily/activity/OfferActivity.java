/*
 * Lists offers and claims finished ones when the user returns. onCreate builds the adapter over
 * offers and wires the share button. Every onResume checks the network, claims a pending offer
 * using the fields the timers set, reloads the list and refreshes the balance. The static loader
 * and the instance loaderDialog refer to the same dialog, so code reaching it by either name shows
 * or hides the same dialog.
 */
package com.sysara.getcoinseasily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ci.ads.FullscreenAdManagerDailyCheckin;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.sysara.getcoinseasily.service.CallApi;
import com.sysara.getcoinseasily.utils.InstallTracker;

import java.util.ArrayList;
import java.util.HashMap;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;
import app.adapter.OfferListAdapter;
import app.callback.ClickDispatcher;
import app.callback.OfferCoinCallback;
import app.callback.OfferResponseListener;
import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * The offer list (install, web, open_app and watch_video offers). A tap on an offer goes through
 * ClickDispatcher 16: install offers open their detail screen, the others start a timer and open
 * the offer. When the user comes back after the timer ran out, the offer's coins are claimed
 * (request 1005); offers claimed after their timer are tracked and left out of the list.
 */
public class OfferActivity extends AppCompatActivity {

    /**
     * Being static, this field outlives the activity; each new instance overwrites it in onCreate.
     */
    public static LoaderDialog loader;
    public LoaderDialog loaderDialog;
    public OfferActivity context;
    public PrefsHelper prefs;
    public ClickStore clickStore;
    public FullscreenAdManagerDailyCheckin adManager;
    public InstallTracker installTracker;
    public ListScreenBinding binding;
    public final ArrayList<OfferPojo.DataBean> offers = new ArrayList<>();
    public OfferListAdapter adapter;

    // Set by OfferFlagTimer (web offers) and OfferCountdownTimer (open_app, watch_video) when the
    // offer's time has run out, with the offer they ran for.
    public boolean offerFinished = false;
    public boolean timerDone = false;
    public String offerId;
    public String offerName;
    public String offerAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_offer, null, false);
        binding = ListScreenBinding.bind(root);
        setContentView(root);

        prefs = new PrefsHelper(this);
        clickStore = new ClickStore(this);
        installTracker = new InstallTracker(this);
        // One dialog under two names: show or dismiss through either one acts on the same dialog.
        loader = loaderDialog = new LoaderDialog(this, 0);
        adManager = new FullscreenAdManagerDailyCheckin(this);

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_offers, -1, true);

        // The adapter gets the offers list itself, the Boolean.TRUE flag and CallbackDispatcher
        // kind 5.
        adapter = new OfferListAdapter(this, offers, Boolean.TRUE, new CallbackDispatcher(this, 5));
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        findViewById(R.id.tv_share).setOnClickListener(new ClickDispatcher(this, 8));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning here when offline skips the claim but keeps both flags set, so the claim runs
        // on a later resume once the network is back.
        if (!AppUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoNetworkActivity.class));
            return;
        }
        if (offerFinished || timerDone) {
            // Only timerDone passes offerId to the tracker; offerFinished alone claims without
            // tracking.
            if (timerDone) {
                installTracker.track(offerId);
            }
            // Both flags are cleared before the request, so a second resume never claims the same
            // offer twice, even if the request fails.
            offerFinished = false;
            timerDone = false;
            // offerName and offerAmount become the request's title and coins.
            claimOffer(offerName, offerAmount);
        }
        // Runs on every resume, after any claim has been sent.
        loadOffers();
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }

    /**
     * Request 1004 with type "all"; OfferResponseListener fills offers.
     */
    public final void loadOffers() {
        // Shown on every reload, so each return to this screen covers it until the reply handling
        // dismisses the dialog.
        loaderDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "all");
        try {
            new CallApi().handleData(this, 1004, map, new OfferResponseListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            loaderDialog.dismiss();
        }
    }

    /**
     * Request 1005 for a finished offer; OfferCoinCallback shows the reply.
     */
    public final void claimOffer(String title, String coins) {
        // The static loader, which is the same dialog loadOffers shows.
        loader.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("coins", coins);
        try {
            new CallApi().handleData(this, 1005, map, new OfferCoinCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }
}
