/*
 * Hosts HomeFragment in R.id.frameMain of the home layout.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import app.home.HomeFragment;

/**
 * The home screen after login: HomeFragment with its drawer, header and earning tiles.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        // Adds the fragment only on first creation. After the activity is recreated, the fragment
        // manager restores the fragment it had, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameMain, new HomeFragment()).commit();
        }
    }
}
