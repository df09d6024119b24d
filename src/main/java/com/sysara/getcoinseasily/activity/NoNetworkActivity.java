/*
 * Sets the no-network layout and wires its retry button; context holds this instance as a public
 * field.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import app.callback.ClickDispatcher;

/**
 * Opened when a request finds no network. Retry goes back to the screen that opened it once the
 * network is on again.
 */
public class NoNetworkActivity extends AppCompatActivity {

    public NoNetworkActivity context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
        this.context = this;
        // ClickDispatcher kind 7 goes back when online, or asks to turn the internet on.
        findViewById(R.id.btn_retry).setOnClickListener(new ClickDispatcher(this, 7));
    }
}
