/*
 * Shows the redeem options by placing WithdrawFragment into the shared home layout's frame.
 * onCreate sets the fragment's static back flag before the fragment is added. onResume then
 * refreshes the session token each time the screen returns.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import com.sysara.getcoinseasily.activity.fragment.WithdrawFragment;

import app.callbacks.AppUtils;

/**
 * The redeem options: WithdrawFragment with the amounts a user can redeem.
 */
public class WithdrawActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        // The redeem options are a screen of their own here, so the header shows the back button.
        WithdrawFragment.showBack = true;
        // A restored state already holds the fragment, which the framework re-adds, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameMain, new WithdrawFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and hands refreshSessionToken this activity and the header coin
        // view.
        AppUtils.refreshSessionToken(this, findViewById(R.id.tv_header_coins));
    }
}
