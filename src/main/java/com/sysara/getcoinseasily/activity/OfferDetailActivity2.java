/*
 * Shows an offer that is done by opening its link, and pays it when the screen comes back.
 * onCreate fills the views through OfferDetailActivity.showOffer and wraps ClickDispatcher kind 10
 * so each tap first sets linkOpened. onRestart pays once per opening by clearing the flag before
 * sending the title and coins from the extras.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.HashMap;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;
import app.callback.ClickDispatcher;
import app.callback.OfferDetailCallback;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * An offer that is done by opening its link (the offer extras, as for OfferDetailActivity). Its
 * button opens url (ClickDispatcher 10); when the user comes back from it, the offer's coins are
 * credited (request 1005, OfferDetailCallback).
 */
public class OfferDetailActivity2 extends AppCompatActivity {

    public OfferDetailActivity2 context;
    public PrefsHelper prefs;
    public ClickStore clickStore;
    public LoaderDialog loadingHelper;
    public String url;
    // Set when the offer's button has opened its link.
    public boolean linkOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_offer_detail, null, false);
        ListScreenBinding binding = ListScreenBinding.bind(root);
        setContentView(root);

        prefs = new PrefsHelper(this);
        clickStore = new ClickStore(this);
        loadingHelper = new LoaderDialog(this, 0);
        url = getIntent().getStringExtra("link_new");

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_offers, -1, true);
        OfferDetailActivity.showOffer(this, R.string.offer_open_button);
        // Created once and reused for every tap.
        ClickDispatcher openLink = new ClickDispatcher(this, 10);
        findViewById(R.id.tv_offer_button).setOnClickListener(v -> {
            // Set before the dispatcher opens the link, so the flag is already true when this
            // screen stops and restarts.
            linkOpened = true;
            openLink.onClick(v);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.refreshSessionToken(this, findViewById(R.id.tv_header_coins));
    }

    /**
     * Called when the screen comes back; the offer is paid once its link was shown over it.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart follows onStop, so it runs only after another screen fully covered this one; a
        // dialog over it does not count.
        if (!linkOpened) {
            return;
        }
        // Cleared first, so one opening pays only once, even if the request fails.
        linkOpened = false;
        loadingHelper.show();
        HashMap<String, String> map = new HashMap<>();
        // The title and coins are read from the intent extras at the moment of the call.
        map.put("title", getIntent().getStringExtra("reward_title"));
        map.put("coins", getIntent().getStringExtra("add_amount"));
        try {
            // The callback gets clickStore, not the activity.
            new CallApi().handleData(this, 1005, map, new OfferDetailCallback(clickStore));
        } catch (Exception e) {
            e.printStackTrace();
            // If the call throws straight away, the loading dialog is dismissed.
            loadingHelper.dismiss();
        }
    }
}
