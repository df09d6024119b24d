/*
 * Hosts the profile fragment in the frameMain container of activity_fragment_home.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.fragment.FragmentProfile;

/**
 * The profile: FragmentProfile with the user's rows, opened from the home screen's drawer.
 */
public class FragmentProfileActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        // Adds the fragment only on a first start; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameMain, new FragmentProfile()).commit();
        }
    }
}
