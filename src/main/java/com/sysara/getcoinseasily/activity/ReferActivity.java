/*
 * Hosts ReferFragment in the frameMain container of a shared layout. The static toolbarFlag is set
 * before the fragment is added, and the header's coin text is refreshed on every resume.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import com.sysara.getcoinseasily.activity.fragment.ReferFragment;

import app.callbacks.AppUtils;

/**
 * Refer and earn: ReferFragment with the user's code and the share button.
 */
public class ReferActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        // Refer and earn is a screen of its own here, so its header shows the back button.
        ReferFragment.toolbarFlag = true;
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment it already holds, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameMain, new ReferFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The coins view is looked up by id across the whole view hierarchy each time, rather than
        // through a binding.
        AppUtils.refreshSessionToken(this, findViewById(R.id.tv_header_coins));
    }
}
