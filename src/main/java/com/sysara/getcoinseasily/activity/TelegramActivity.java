/*
 * Lets the user open either Telegram channel and pays the reward when they come back. The two join
 * buttons carry TelegramJoinClickListener kinds 0 and 1. onResume checks the static joinClicked
 * flag and, when it is set, pays out the reward. The header's coin text is refreshed on every
 * resume, whether or not a claim was made.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import java.util.HashMap;

import AppConfig.PrefsHelper;
import app.callback.TelegramJoinClickListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import app.metrics.OwnerAction;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * Join the official or the gaming Telegram channel (TelegramJoinClickListener). When the user
 * comes back, the join's reward is saved to Firebase and credited (OwnerAction, request 1005,
 * TelegramClaimCallback).
 */
public class TelegramActivity extends AppCompatActivity {

    // Set with joinType when a channel has been opened.
    public static Boolean joinClicked = Boolean.FALSE;
    public String joinType;
    public TelegramActivity context;
    public PrefsHelper prefs;
    public LoaderDialog loader;
    public ListScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_telegram, null, false);
        binding = ListScreenBinding.bind(root);
        setContentView(root);

        prefs = new PrefsHelper(this);
        loader = new LoaderDialog(this, 0);

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_telegram, -1, true);
        findViewById(R.id.tv_official).setOnClickListener(new TelegramJoinClickListener(this, 0));
        findViewById(R.id.tv_gaming).setOnClickListener(new TelegramJoinClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (joinClicked) {
            // Cleared before the save starts, so a second resume without a new join does not save
            // again.
            joinClicked = Boolean.FALSE;
            // Both channels pay the same stored TELEGRAM_AMOUNT, and joinType only supplies the
            // title.
            String coins = PrefsHelper.getString("TELEGRAM_AMOUNT");
            HashMap<String, String> map = new HashMap<>();
            map.put("title", joinType);
            map.put("coins", coins);
            // Shown before the save. OwnerAction receives the map holding the title and the coins.
            loader.show();
            AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), joinType, coins, new OwnerAction(this, map));
        }
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }
}
