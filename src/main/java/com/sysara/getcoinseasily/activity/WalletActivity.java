/*
 * Shows the wallet screen by placing WalletFragment into the shared home layout's frame. onCreate
 * sets the fragment's static back-button flag before the fragment is added. onResume then
 * refreshes the session token on every return to the screen.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import app.callbacks.AppUtils;
import app.home.WalletFragment;

/**
 * The wallet: WalletFragment with the balance and the transaction and redeem tabs.
 */
public class WalletActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        // The wallet is a screen of its own here, so its header shows the back button.
        WalletFragment.showBackButton = true;
        // After a restore the framework re-adds the saved fragment itself, so adding here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameMain, new WalletFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and hands refreshSessionToken this activity
        // and the header coin view from the layout.
        AppUtils.refreshSessionToken(this, findViewById(R.id.tv_header_coins));
    }
}
